// Stand-in for the rich-push module's intent service (carousel navigation); only its log tag is used.
package com.moengage.richnotification.internal;

public class MoERichPushIntentService {
    public final String D = "RichPush_5.2.0_MoERichPushIntentService";
}
