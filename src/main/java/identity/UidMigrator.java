package identity;

import sdk.SdkInstance;

/** Moves a stored uid into the identities map (see app.inapp3.InAppController.ensureUid). */
public final class UidMigrator {
    public final SdkInstance sdkInstance;
    public final String tag = "Core_UidMigrator";

    public UidMigrator(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
    }
}
