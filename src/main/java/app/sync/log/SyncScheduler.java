/*
 * Debounces background report syncs per SDK instance on one shared single-thread scheduler.
 * scheduleSync cancels the instance's pending task and queues a new one under its instance id.
 * When that task runs, backgroundSync checks the foreground flag, then batches the stored data
 * before syncing it, and logs any failure instead of throwing it.
 */
package app.sync.log;

import android.content.Context;

import flags.FeatureFlags;
import logging.GlobalLogger;
import provider.SharedStorage;
import sdk.SdkInstance;

import java.util.LinkedHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Schedules the report sync that follows the app going to background: after the remote config's
 * background sync interval (seconds) the stored data is batched and uploaded, unless the app is in
 * foreground again by then. A new request replaces the instance's pending one.
 */
public final class SyncScheduler {
    public static final ScheduledExecutorService scheduler = new java.util.concurrent.ScheduledThreadPoolExecutor(1,
            taskqueue.TaskHandler.daemonThreads("Core_SyncScheduler"));

    /**
     * Maps instance id to its latest scheduled task and is guarded by its own monitor. Finished
     * tasks stay in the map until the next scheduleSync for that id replaces them.
     */
    private static final LinkedHashMap<String, ScheduledFuture<?>> pending = new LinkedHashMap<>();

    private SyncScheduler() {
    }

    public static void scheduleSync(Context context, SdkInstance sdkInstance, SyncTriggerPoint triggerPoint) {
        // Read when the sync is scheduled, so a later config change only affects the next request.
        // For example, an interval of 20 runs the sync 20 seconds later, and 0 runs it as soon as
        // the thread is free.
        long delaySeconds = sdkInstance.remoteConfig.dataTrackingConfig.backgroundSyncInterval;
        GlobalLogger.log(sdkInstance.logger, 0, null, null, () -> "Core_SyncScheduler scheduleSync() : trigger: " + triggerPoint + ", after " + delaySeconds + " s", 7);
        synchronized (pending) {
            ScheduledFuture<?> previous = pending.remove(sdkInstance.instanceMeta.instanceId);
            if (previous != null) {
                // cancel(false) stops a task that has not started yet, but lets a task that is
                // already running finish.
                previous.cancel(false);
            }
            pending.put(sdkInstance.instanceMeta.instanceId,
                    scheduler.schedule(() -> backgroundSync(context, sdkInstance, triggerPoint), delaySeconds, TimeUnit.SECONDS));
        }
    }

    private static void backgroundSync(Context context, SdkInstance sdkInstance, SyncTriggerPoint triggerPoint) {
        try {
            // Checked when the task runs, not when it was scheduled, so returning to foreground
            // during the delay skips the upload.
            if (FeatureFlags.isForeground) {
                GlobalLogger.log(sdkInstance.logger, 0, null, null, ReportsManagerLog.FOREGROUND_SKIP, 7);
                return;
            }
            GlobalLogger.log(sdkInstance.logger, 0, null, null, ReportsManagerLog.BACKGROUND_INIT, 7);
            ReportsHandler reportsHandler = SharedStorage.getReportsHandler(sdkInstance);
            reportsHandler.batchData(context, false);
            reportsHandler.syncData(context, triggerPoint, true);
            GlobalLogger.log(sdkInstance.logger, 0, null, null, ReportsManagerLog.BACKGROUND_COMPLETED, 7);
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, ReportsManagerLog.BACKGROUND_NO_DATA, 4);
        }
    }
}
