package handlers;

import sdk.SdkInstance;

/** The per-instance core handler that app.core.Notifier caches beside the state notifier. */
public final class CoreHandler {
    public final SdkInstance sdkInstance;

    public CoreHandler(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
    }
}
