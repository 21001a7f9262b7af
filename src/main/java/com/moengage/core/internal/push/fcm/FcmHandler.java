package com.moengage.core.internal.push.fcm;

import android.content.Context;

/** The FCM module's handler as the core module sees it. */
public interface FcmHandler {
    void registerForPushToken(Context context);
}
