/*
 * Produces log text naming the batch number from a BatchInfo. Kind 0 is for the retry path and any
 * other kind is for the send path.
 */
package app.sync.log;

import batchmeta.BatchInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReportsBatchLog extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final ReportsHandler handler;
    public final BatchInfo batch;
    public ReportsBatchLog(ReportsHandler reportsHandler, BatchInfo batchInfo, int i) { super(0); this.kind = i; this.handler = reportsHandler; this.batch = batchInfo; }
    public final Object invoke() {
        int i = this.kind;
        switch (i) {
            // batchNumber is read when invoke() runs, not when this object is built.
            case 0: return "Core_ReportsHandler onSyncDataFail() : updating retry count and retry reason for the batch, batchNumber: " + this.batch.batchNumber;
            default: return "Core_ReportsHandler syncData() : Syncing batch, batchNumber: " + this.batch.batchNumber;
        }
    }
}
