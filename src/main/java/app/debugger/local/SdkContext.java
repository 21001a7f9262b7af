package app.debugger.local;

import android.content.Context;

import sdk.SdkInstance;

/** The application context and SDK instance a debugger repository works for. */
public final class SdkContext {
    public final Context context;
    public final SdkInstance sdkInstance;

    public SdkContext(Context context, SdkInstance sdkInstance) {
        this.context = context;
        this.sdkInstance = sdkInstance;
    }
}
