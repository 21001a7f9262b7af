/*
 * Builds log text from a report response. Kind 0 gives the failure message with the retry limit,
 * and any other kind gives the whole response.
 */
package app.sync.log;

import app.network.model.ReportAddResponse;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReportsSyncResponseLog extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final ReportsHandler handler;
    public final ReportAddResponse response;
    public ReportsSyncResponseLog(ReportsHandler reportsHandler, ReportAddResponse reportAddResponse, int i) { super(0); this.kind = i; this.handler = reportsHandler; this.response = reportAddResponse; }
    public final Object invoke() {
        int i = this.kind;
        ReportsHandler reportsHandler = this.handler;
        switch (i) {
            // The retry limit is read from the handler's remote config when invoke() runs, so the
            // log shows the value at that time.
            case 0: return "Core_ReportsHandler onSyncDataFail() : " + this.response.message + " maxReportAddBatchRetry: " + reportsHandler.sdkInstance.remoteConfig.dataTrackingConfig.maxReportAddBatchRetry;
            // The content comes from the response's toString().
            default: return "Core_ReportsHandler syncData() : response: " + this.response;
        }
    }
}
