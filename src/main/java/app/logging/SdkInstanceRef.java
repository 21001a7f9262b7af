package app.logging;

import sdk.SdkInstance;

/** An SDK instance as registered with an optional module. */
public final class SdkInstanceRef {
    public final SdkInstance sdkInstance;

    public SdkInstanceRef(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
    }
}
