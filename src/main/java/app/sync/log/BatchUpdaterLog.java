/*
 * Supplies log text for batch updating, chosen by kind, as a zero-argument function whose invoke()
 * returns the message.
 */
package app.sync.log;

import app.push.PushHandler;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BatchUpdaterLog extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final PushHandler updater;
    public BatchUpdaterLog(PushHandler batchUpdater, int i) { super(0); this.kind = i; this.updater = batchUpdater; }
    public final Object invoke() {
        int i = this.kind;
        switch (i) {
            case 0: return "Core_BatchUpdater savedBatchMeta() : ";
            case 1: return "Core_BatchUpdater updateBatchIfRequired() : Batch already updated.";
            case 2: return "Core_BatchUpdater updateBatchIfRequired() : Updating batch.";
            // Every kind other than 0, 1 and 2 falls here, negative values included.
            default: return "Core_BatchUpdater updateBatchIfRequired() : ";
        }
    }
}
