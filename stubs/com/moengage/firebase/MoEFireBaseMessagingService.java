package com.moengage.firebase;

/** Stand-in for the push module's Firebase messaging service: only its log tag ({@code K}) is used here. */
public class MoEFireBaseMessagingService {
    public final String K = "FCM_MessagingService";
}
