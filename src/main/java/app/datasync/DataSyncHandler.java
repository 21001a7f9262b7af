package app.datasync;

import android.content.Context;

import app.sync.log.ReportsHandler;
import logging.GlobalLogger;
import provider.SharedStorage;
import sdk.SdkInstance;
import sync.SyncExecutor;

/** Requests a sync of the tracked data outside the regular schedule. */
public final class DataSyncHandler {
    private DataSyncHandler() {
    }

    /**
     * Batches the stored data points and uploads the stored batches, on the sync thread; a failure
     * is logged.
     */
    public static void syncData(Context context, SdkInstance sdkInstance, SyncType syncType) {
        GlobalLogger.log(sdkInstance.logger, 0, null, null, () -> "Core_DataSyncHandler syncData() : SyncType: " + syncType, 7);
        SyncExecutor.EXECUTOR.execute(() -> {
            try {
                ReportsHandler reportsHandler = SharedStorage.getReportsHandler(sdkInstance);
                reportsHandler.batchData(context, true);
                reportsHandler.syncData(context, null, true);
            } catch (Throwable th) {
                GlobalLogger.log(sdkInstance.logger, 1, th, null, () -> "Core_DataSyncHandler syncData() : ", 4);
            }
        });
    }
}
