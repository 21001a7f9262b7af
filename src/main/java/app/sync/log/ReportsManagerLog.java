/*
 * Supplies one of a fixed set of reports-manager log messages through the zero-argument invoke
 * method, picking the text by an integer kind set at construction. The static constants carry
 * kinds 0 to 21 in the same order as the switch cases, so each constant maps to exactly one
 * message. Kinds 22 and 23, and any kind outside 0 to 23, are reached only by building an instance
 * directly.
 */
package app.sync.log;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReportsManagerLog extends Lambda<Object> implements Function0<Object> {
  
    /**
     * The first argument is the arity handed to the base class, 0 here to match Function0, and the
     * second is the kind; kind 0 selects the foreground-skip backgroundSync message.
     */
    public static final ReportsManagerLog FOREGROUND_SKIP = new ReportsManagerLog(0,0);
  
    public static final ReportsManagerLog BACKGROUND_INIT = new ReportsManagerLog(0,1);
    public static final ReportsManagerLog BACKGROUND_NO_DATA = new ReportsManagerLog(0,2);
    public static final ReportsManagerLog BACKGROUND_COMPLETED = new ReportsManagerLog(0,3);
  
    public static final ReportsManagerLog BATCH_AND_SYNC = new ReportsManagerLog(0,4);
    public static final ReportsManagerLog BATCH_AND_SYNC_ASYNC = new ReportsManagerLog(0,5);
    public static final ReportsManagerLog BATCH_DATA = new ReportsManagerLog(0,6);
    public static final ReportsManagerLog APP_CLOSE = new ReportsManagerLog(0,7);
    public static final ReportsManagerLog APP_CLOSE_SYNC = new ReportsManagerLog(0,8);
    public static final ReportsManagerLog APP_OPEN = new ReportsManagerLog(0,9);
  
    public static final ReportsManagerLog PERIODIC_FLUSH_SCHEDULE = new ReportsManagerLog(0,10);
    public static final ReportsManagerLog PERIODIC_FLUSH_CHECK = new ReportsManagerLog(0,11);
    public static final ReportsManagerLog PERIODIC_FLUSH_SYNC = new ReportsManagerLog(0,12);
    public static final ReportsManagerLog PERIODIC_FLUSH_SYNC_END = new ReportsManagerLog(0,13);
  
    public static final ReportsManagerLog RETRY_SCHEDULE = new ReportsManagerLog(0,14);
    public static final ReportsManagerLog RETRY_EXHAUSTED = new ReportsManagerLog(0,15);
  
    public static final ReportsManagerLog SHUTDOWN_FLUSH = new ReportsManagerLog(0,16);
    public static final ReportsManagerLog SHUTDOWN_SCHEDULER = new ReportsManagerLog(0,17);
  
    public static final ReportsManagerLog SYNC_DATA = new ReportsManagerLog(0,18);
    public static final ReportsManagerLog SYNC_DATA_ASYNC = new ReportsManagerLog(0,19);
  
    public static final ReportsManagerLog SYNC_ALL_INSTANCES = new ReportsManagerLog(0,20);
    public static final ReportsManagerLog SYNC_ALL_FOREGROUND_SKIP = new ReportsManagerLog(0,21);
    /**
     * Selects the message in invoke and is never changed after construction, so an instance
     * returns the same text on every call.
     */
    public final int kind;

    /**
     * Passes $type straight to the base class as its arity; every constant here gives 0, which
     * matches the zero arguments of Function0.
     */
    public ReportsManagerLog(int $type,int i) {
        super($type);
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // The message is chosen by the kind given at construction.
        switch (kind) {
            // Several kinds share one text: 7 and 8 both give the onAppClose() prefix, and 10, 11
            // and 13 give the same schedulePeriodicFlushIfRequired() prefix, so the kind cannot
            // always be told from the message.
            case 0:
                return "Core_ReportsManager backgroundSync() : app is in foreground, background sync execution not required";
            case 1:
                return "Core_ReportsManager backgroundSync() : Initiating background for all instances";
            case 2:
                return "Core_ReportsManager backgroundSync() : ";
            case 3:
                return "Core_ReportsManager backgroundSync() : Background Sync Job Completed";
            case 4:
                return "Core_ReportsManager batchAndSyncData() : ";
            case 5:
                return "Core_ReportsManager batchAndSyncDataAsync() : ";
            case 6:
                return "Core_ReportsManager batchData() : ";
            case 7:
                return "Core_ReportsManager onAppClose() : ";
            case 8:
                return "Core_ReportsManager onAppClose() : ";
            case 9:
                return "Core_ReportsManager onAppOpen() : ";
            case 10:
                return "Core_ReportsManager schedulePeriodicFlushIfRequired() : ";
            case 11:
                return "Core_ReportsManager schedulePeriodicFlushIfRequired() : ";
            case 12:
                return "Core_ReportsManager schedulePeriodicFlushIfRequired() : Will sync data.";
            case 13:
                return "Core_ReportsManager schedulePeriodicFlushIfRequired() : ";
            case 14:
                return "Core_ReportsManager scheduleRetry() : Will schedule retry if required.";
            case 15:
                return "Core_ReportsManager scheduleRetry() : will not schedule retry, count exhausted.";
            case 16:
                return "Core_ReportsManager shutDownPeriodicFlush() : ";
            case 17:
                return "Core_ReportsManager shutDownPeriodicFlush() : Shutting down scheduler.";
            case 18:
                return "Core_ReportsManager syncData() : ";
            case 19:
                return "Core_ReportsManager syncDataAsync() : ";
            case 20:
                return "Core_ReportsManager syncDataForAllInstances() : ";
            case 21:
                return "Core_ReportsManager syncDataForAllInstances() : App in foreground, will not proceed.";
            case 22:
                return "Core_ReportsHandler onBackgroundSync() : ";
            case 23:
                return "Core_ReportsHandler onBackgroundSync() : ";
            // Any kind without its own case, such as 24 or -1, falls through to the instance-sync
            // message, whose instance text is fixed rather than filled from a value.
            default:
                return "Core_ReportsManager syncDataForAllInstances() : Triggering sync for instance: APP_ID_PLACEHOLDER";
        }
    }

    /**
     * Passes 0 as the arity and stores i as the kind; the Object argument is neither stored nor
     * read.
     */
    public ReportsManagerLog(int i, Object o) {
        super(0);
        this.kind = i;
    }
}
