/*
 * Builds log text from a DataBatch. Kind 0 gives the retry state for onSyncDataFail, and any other
 * kind gives the batch id for syncData.
 */
package app.sync.log;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import model.DataBatch;

public final class ReportsRetryLog extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final ReportsHandler handler;
    public final DataBatch batch;
    public ReportsRetryLog(ReportsHandler reportsHandler, DataBatch dataBatch, int i) { super(0); this.kind = i; this.handler = reportsHandler; this.batch = dataBatch; }
    public final Object invoke() {
        int i = this.kind;
        switch (i) {
            // The fields are read when invoke() runs. onSyncDataFail builds this object after
            // updating the batch, so the new count and reasons appear.
            case 0: return "Core_ReportsHandler onSyncDataFail() : updating retry count and retry reason for the batch, retry count: " + this.batch.retryCount + ", reasons: " + this.batch.retryReasons;
            default: return "Core_ReportsHandler syncData() : Syncing batch, batch-id: " + this.batch.id;
        }
    }
}
