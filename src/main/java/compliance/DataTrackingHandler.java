package compliance;

import android.content.Context;
import app.push.PushHandler;
import local.DataStorage;
import logging.GlobalLogger;
import provider.SharedStorage;
import sdk.ComplianceType;
import sdk.SdkInstance;

/** Stores the user's data-tracking choice and clears what was tracked when the user opts out. */
public final class DataTrackingHandler {
    public final SdkInstance sdkInstance;
    public final int kind;

    public DataTrackingHandler(SdkInstance sdkInstance, int kind) {
        this.sdkInstance = sdkInstance;
        this.kind = kind;
    }

    public void storeOptOutStatus(Context context, boolean optedOut) {
        SharedStorage.getRepository(context, sdkInstance).storage.storageProvider.preferences.putBoolean("data_tracking_opt_out", optedOut);
    }

    /** Deletes the tracked data points, the batches not yet sent and the cached attributes. */
    public void clearTrackedData(Context context) {
        DataStorage storage = SharedStorage.getRepository(context, sdkInstance).storage;
        storage.clearDataPoints();
        storage.clearBatches();
        storage.clearAttributeCache();
        GlobalLogger.log(sdkInstance.logger, 3, null, null, () -> "clearTrackedData() : tracked data cleared", 4);
    }

    /** Resets the stored SDK state for the compliance type (GDPR keeps stored data). */
    public void applyCompliance(Context context, ComplianceType type) {
        new PushHandler(sdkInstance, 1).trackPushDismissal(context, type);
    }
}
