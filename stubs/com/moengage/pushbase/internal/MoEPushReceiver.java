package com.moengage.pushbase.internal;

/** Stand-in for the push module's broadcast receiver: only its log tag is used here. */
public class MoEPushReceiver {
    public final String tag = "PushBase_PushReceiver";
}
