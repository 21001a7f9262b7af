package reports;

import android.content.Context;

import app.sync.log.LifecycleTask;
import app.sync.log.PeriodicFlushLog;
import app.sync.log.ReportsManagerLog;
import app.sync.log.SyncTriggerPoint;
import measurement.SdkLogger;
import provider.SharedStorage;
import sdk.SdkInstance;
import sdk.SdkInstanceManager;
import taskqueue.TaskHandler;
import tasks.Task;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Report batching and syncing of an instance, through its reports handler. */
public final class ReportsManager {
    /** The scheduler of periodic report flushes; null while none is scheduled. */
    public static volatile ScheduledExecutorService scheduler;

    private ReportsManager() {
    }

    /** Turns the instance's stored data points into report batches now. */
    public static void batchData(Context context, SdkInstance sdkInstance) {
        SharedStorage.getReportsHandler(sdkInstance).batchData(context, false);
    }

    /**
     * App in foreground: unless already scheduled, every periodicFlushTime seconds of the remote
     * config each instance with periodic flush on gets the foreground flush task (batch, then
     * queue the upload).
     */
    public static synchronized void schedulePeriodicFlushIfRequired(Context context) {
        try {
            if (scheduler != null && !scheduler.isShutdown()) {
                SdkLogger.log(5, null, null, ReportsManagerLog.PERIODIC_FLUSH_CHECK, 7);
                return;
            }
            long interval = 0L;
            for (SdkInstance sdkInstance : SdkInstanceManager.getAll().values()) {
                if (sdkInstance.remoteConfig.dataTrackingConfig.isPeriodicFlushEnabled) {
                    long time = sdkInstance.remoteConfig.dataTrackingConfig.periodicFlushTime;
                    interval = interval == 0L ? time : Math.min(interval, time);
                }
            }
            if (interval <= 0L) {
                return;
            }
            SdkLogger.log(5, null, null, new PeriodicFlushLog(interval), 7);
            ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(TaskHandler.daemonThreads("Core_PeriodicFlush"));
            executor.scheduleWithFixedDelay(() -> {
                SdkLogger.log(5, null, null, ReportsManagerLog.PERIODIC_FLUSH_SYNC, 7);
                for (SdkInstance sdkInstance : SdkInstanceManager.getAll().values()) {
                    if (sdkInstance.remoteConfig.dataTrackingConfig.isPeriodicFlushEnabled) {
                        sdkInstance.taskHandler.submit(new Task("PERIODIC_FLUSH", true, new LifecycleTask(context, sdkInstance, 0)));
                    }
                }
            }, interval, interval, TimeUnit.SECONDS);
            scheduler = executor;
        } catch (Throwable t) {
            SdkLogger.log(1, t, null, ReportsManagerLog.PERIODIC_FLUSH_SCHEDULE, 4);
        }
    }

    /** App went to background: stops the periodic flush and schedules each instance's background sync. */
    public static synchronized void onAppClose(Context context) {
        SdkLogger.log(5, null, null, ReportsManagerLog.APP_CLOSE, 7);
        if (scheduler != null) {
            SdkLogger.log(5, null, null, ReportsManagerLog.SHUTDOWN_SCHEDULER, 7);
            scheduler.shutdownNow();
            scheduler = null;
        }
        for (SdkInstance sdkInstance : SdkInstanceManager.getAll().values()) {
            sdkInstance.taskHandler.submit(new Task("APP_CLOSE_SYNC", true, new LifecycleTask(context, sdkInstance, 1)));
        }
    }

    /** Queues the upload of the instance's report batches, for the given reason. */
    public static void syncData(Context context, SdkInstance sdkInstance, SyncTriggerPoint reason) {
        SharedStorage.getReportsHandler(sdkInstance).syncInteractionData(context, reason);
    }
}
