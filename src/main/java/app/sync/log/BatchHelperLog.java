/*
 * Builds fixed log messages for the batch helper, chosen by an integer kind. A log call receives
 * an instance as a zero-argument function and gets the text by calling invoke(). Each message
 * names the helper method it belongs to, so one class with one switch can serve several call
 * sites.
 */
package app.sync.log;

import batch.BatchHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BatchHelperLog extends Lambda<Object> implements Function0<Object> {
    /**
     * Picks the message in invoke(). Kinds 0 to 13 each have their own text.
     */
    public final int kind;
    public final BatchHelper helper;
    public BatchHelperLog(BatchHelper batchHelper, int i) { super(0); this.kind = i; this.helper = batchHelper; }
    public final Object invoke() {
        int i = this.kind;
        switch (i) {
            case 0: return "Core_BatchHelper appendSessionInfo() : Appending Session Info to meta.";
            case 1: return "Core_BatchHelper batchToJson() : Mapping batch to JSON";
            case 2: return "Core_BatchHelper createAndSaveBatches() : creating batch with data points";
            case 3: return "Core_BatchHelper createAndSaveBatches() : need not to continue the loop";
            case 4: return "Core_BatchHelper createAndSaveBatches() : creating empty data point batch";
            case 5: return "Core_BatchHelper createAndSaveBatches() : batch creation completed";
            case 6: return "Core_BatchHelper createAndSaveBatches() : ";
            case 7: return "Core_BatchHelper createBatchesForDataPoints() : no data in this batch, will try next batch";
            case 8: return "Core_BatchHelper createBatchesForDataPoints() : Error writing batch";
            case 9: return "Core_BatchHelper createBatchesForDataPoints() : Error deleting data points";
            case 10: return "Core_BatchHelper getBatchData() : valid batch size";
            case 11: return "Core_BatchHelper getBatchData() : single batch size limit exceeded, adding to drop list";
            case 12: return "Core_BatchHelper getBatchData() : dropping last data points from current batch";
            case 13: return "Core_BatchHelper getIntegratedModuleMeta(): ";
            // Any kind outside 0 to 13, negative values included, ends up here and yields the meta
            // JSON message. An unknown kind therefore still logs text and does not fail.
            default: return "Core_BatchHelper metaJson() : Building meta JSON.";
        }
    }
}
