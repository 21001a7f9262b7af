package sync;

import android.content.Context;

import app.sync.log.ReportsHandler;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import logging.GlobalLogger;
import provider.SharedStorage;
import sdk.SdkInstance;

/** Runs data syncs one at a time on its own thread. */
public final class SyncExecutor {
    public static final ScheduledExecutorService EXECUTOR = new java.util.concurrent.ScheduledThreadPoolExecutor(1,
            taskqueue.TaskHandler.daemonThreads("Core_SyncExecutor"));

    private SyncExecutor() {
    }

    /**
     * Batches the stored data points and uploads every stored batch, on EXECUTOR, and returns when
     * that is done. A failure is logged, not thrown.
     */
    public static void sync(Context context, SdkInstance sdkInstance, SyncAction action) {
        try {
            EXECUTOR.submit(() -> {
                GlobalLogger.log(sdkInstance.logger, 4, null, null, () -> "Core_SyncExecutor sync(): " + action, 0);
                ReportsHandler reportsHandler = SharedStorage.getReportsHandler(sdkInstance);
                reportsHandler.batchData(context, true);
                reportsHandler.syncData(context, null, false);
            }).get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            GlobalLogger.log(sdkInstance.logger, 1, e.getCause(), null, () -> "Core_SyncExecutor sync(): " + action, 0);
        }
    }
}
