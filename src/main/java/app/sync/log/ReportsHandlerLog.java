/*
 * Supplies fixed log text for ReportsHandler, chosen by kind, as a zero-argument message function.
 */
package app.sync.log;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReportsHandlerLog extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final ReportsHandler handler;
    public ReportsHandlerLog(ReportsHandler reportsHandler, int i) { super(0); this.kind = i; this.handler = reportsHandler; }
    public final Object invoke() {
        int i = this.kind;
        switch (i) {
            // Kinds 0 and 1 return the same text, so only the call site tells them apart: 0 marks
            // the start of appendDebugMetaData and 1 marks its catch.
            case 0: return "Core_ReportsHandler appendDebugMetaData() : ";
            case 1: return "Core_ReportsHandler appendDebugMetaData() : ";
            case 2: return "Core_ReportsHandler batchAndSyncInteractionData() :";
            case 3: return "Core_ReportsHandler batchData() : Batching data";
            case 4: return "Core_ReportsHandler batchData() : ";
            case 5: return "Core_ReportsHandler onSyncDataFail() : will not track retry count and reason for NETWORK_REQUEST_DISABLED_EXCEPTION_ERROR_CODE";
            case 6: return "Core_ReportsHandler onSyncDataFail() : max retry attempts reached, deleting the batch.";
            case 7: return "Core_ReportsHandler onSyncDataFail() : completed";
            case 8: return "Core_ReportsHandler syncData() : Nothing found to send.";
            case 9: return "Core_ReportsHandler syncData() : ";
            // Kind 10 and the default give the same text. The default also covers kind 11, used by
            // the catch in syncInteractionData, and any unknown kind.
            case 10: return "Core_ReportsHandler syncInteractionData() : ";
            default: return "Core_ReportsHandler syncInteractionData() : ";
        }
    }
}
