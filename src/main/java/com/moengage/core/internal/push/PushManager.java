package com.moengage.core.internal.push;

import android.content.Context;

import com.moengage.core.internal.push.base.PushBaseHandler;

import sdk.SdkInstance;

/**
 * The core module's push manager: {@code a} is its instance and {@code b} the
 * push-base module's handler, null while no push-base module has registered one.
 */
public final class PushManager {
    public static final PushManager a = new PushManager();
    public static volatile PushBaseHandler b;
    /** c: the FCM module's handler, null while no FCM module has registered one. */
    public static volatile com.moengage.core.internal.push.fcm.FcmHandler c;

    private PushManager() {
    }

    /** d: the PushKit module's handler, null while no PushKit module has registered one. */
    public static volatile Object d;

    /** Whether an FCM module is present (its handler is registered). */
    public static boolean b() {
        return c != null;
    }

    /** Whether a PushKit module is present (its handler is registered). */
    public static boolean c() {
        return d != null;
    }

    /** Clears the push-base module's data for the instance; nothing to clear without the module. */
    public static void a(Context context, SdkInstance sdkInstance) {
        PushBaseHandler handler = b;
        if (handler != null) {
            handler.clearData(context, sdkInstance);
        }
    }
}
