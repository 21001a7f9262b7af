package com.moengage.core.internal.push.pushamp;

import android.content.Context;

import sdk.SdkInstance;

/** The push-amp module's handler as the core module sees it. */
public interface PushAmpHandler {
    void onAppOpen(Context context, SdkInstance sdkInstance);

    void clearData(Context context, SdkInstance sdkInstance);
}
