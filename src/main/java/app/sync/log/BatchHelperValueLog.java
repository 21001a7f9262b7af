/*
 * Builds log messages that end with a long value, chosen by kind, and passed to log calls as
 * zero-argument message functions.
 */
package app.sync.log;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BatchHelperValueLog extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final Object owner;
    public final long value;
    public BatchHelperValueLog(Object owner, long j, int i) {
        super(0);
        this.kind = i;
        this.owner = owner;
        this.value = j;
    }
    public final Object invoke() {
        int i = this.kind;
        long j = this.value;
        switch (i) {
            // Kinds 0 and 1 label the value as a batch number. Any other kind gives the lifecycle
            // handler's last-tracked-time message.
            case 0: return "Core_BatchHelper createBatchesForDataPoints() : batchNumber: " + j;
            case 1: return "Core_BatchHelper createBatchesForDataPoints() : storing batch number " + j;
            default: return "Core_ApplicationLifecycleHandler trackNotificationPermissionIfRequired() : Last Tracked time: " + j;
        }
    }
}
