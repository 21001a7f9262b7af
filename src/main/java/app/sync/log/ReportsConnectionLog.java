/*
 * Formats the connection state that syncData works out for one batch: whether the connection is to
 * be closed, the batch index, the size of the batch list and the pending row count.
 */
package app.sync.log;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReportsConnectionLog extends Lambda<Object> implements Function0<Object> {
    public final ReportsHandler handler;
    public final boolean closeConnection;
    public final int currentBatchIndex;
    public final List batches;
    public final long pendingBatchCount;
    public ReportsConnectionLog(ReportsHandler reportsHandler, boolean z, int i, List list, long j) {
        super(0);
        this.handler = reportsHandler;
        this.closeConnection = z;
        this.currentBatchIndex = i;
        this.batches = list;
        this.pendingBatchCount = j;
    }
    public final Object invoke() {
        // batches.size() is taken when invoke() runs, so it reflects the list as it is at that
        // moment.
        return "Core_ReportsHandler syncData() : Connection Cache Data : closeConnection = " + this.closeConnection + ", currentBatchIndex = " + this.currentBatchIndex + " batchedDataSize = " + this.batches.size() + ", pendingBatchCount = " + this.pendingBatchCount + ", ";
    }
}
