package app.inapp4;

import sdk.SdkInstance;

/** Whether the instance's in-app meta has been synced successfully (its controller's display gate is open). */
public final class MetaSyncState {
    public final SdkInstance sdkInstance;

    public MetaSyncState(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
    }

    public boolean isEnabled() {
        return SdkRegistry.getController(sdkInstance).displayGate.c();
    }
}
