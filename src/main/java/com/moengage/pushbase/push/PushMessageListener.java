package com.moengage.pushbase.push;

import android.content.Context;

import sdk.SdkInstance;

/**
 * The push module's message listener, which the app may extend to hear of pushes and
 * custom button actions. It keeps the instance it belongs to in {@code a}; its callbacks do nothing
 * unless the app overrides them.
 */
public class PushMessageListener {
    public final SdkInstance a;

    public PushMessageListener(SdkInstance sdkInstance) {
        this.a = sdkInstance;
    }

    /** Custom button action: the payload string of the action. */
    public void handleCustomAction(Context context, String payload) {
    }
}
