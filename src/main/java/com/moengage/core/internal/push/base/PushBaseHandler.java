package com.moengage.core.internal.push.base;

import android.content.Context;

import sdk.SdkInstance;

/** The push-base module's handler as the core module sees it. */
public interface PushBaseHandler {
    void updateNotificationPermission(Context context, SdkInstance sdkInstance);

    /** Clears the module's data for the instance (user deleted). */
    void clearData(Context context, SdkInstance sdkInstance);
}
