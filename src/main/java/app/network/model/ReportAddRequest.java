/*
 * Builds a request that copies an existing base request and adds a request id, a payload, a
 * test-server flag and meta. It also keeps a reference to the source base request, so equality and
 * hashing include that reference along with the other four values.
 */
package app.network.model;

public final class ReportAddRequest extends BaseRequest {

    public final app.network.model.BaseRequest baseRequest;
    public final String requestId;
    public final app.network.model.ReportAddPayload reportAddPayload;
    public final boolean shouldSendRequestToTestServer;
    public final app.meta.ReportAddMeta reportAddMeta;

    public ReportAddRequest(app.network.model.BaseRequest baseRequest, String requestId, app.network.model.ReportAddPayload reportAddPayload, boolean shouldSendRequestToTestServer, app.meta.ReportAddMeta reportAddMeta) {
        // reportAddMeta is read before any check, so it must be non-null. Its
        // shouldCloseConnectionAfterRequest value becomes the inherited enableEncryption flag.
        super(baseRequest, reportAddMeta.shouldCloseConnectionAfterRequest);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseRequest, "baseRequest");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestId, "requestId");

        this.baseRequest = baseRequest;
        this.requestId = requestId;
        this.reportAddPayload = reportAddPayload;
        this.shouldSendRequestToTestServer = shouldSendRequestToTestServer;
        this.reportAddMeta = reportAddMeta;
    }

    public final boolean equals(Object obj) {
        // BaseRequest does not override equals, so baseRequest is compared by identity. Two
        // requests built from different base requests with identical contents are therefore not
        // equal.
        return this == obj || ((obj instanceof ReportAddRequest) && kotlin.jvm.internal.Intrinsics.areEqual(this.baseRequest, ((ReportAddRequest) obj).baseRequest) && kotlin.jvm.internal.Intrinsics.areEqual(this.requestId, ((ReportAddRequest) obj).requestId) && kotlin.jvm.internal.Intrinsics.areEqual(this.reportAddPayload, ((ReportAddRequest) obj).reportAddPayload) && this.shouldSendRequestToTestServer == ((ReportAddRequest) obj).shouldSendRequestToTestServer && kotlin.jvm.internal.Intrinsics.areEqual(this.reportAddMeta, ((ReportAddRequest) obj).reportAddMeta));
    }

    public final int hashCode() {
        // The fold follows the field order: baseRequest, requestId, reportAddPayload, the
        // test-server flag, reportAddMeta. baseRequest contributes its identity hash, and
        // reportAddPayload must be non-null when this runs.
        return this.reportAddMeta.hashCode() + ((((this.reportAddPayload.hashCode() + (this.baseRequest.hashCode() * 31 + this.requestId.hashCode()) * 31) * 31) + (shouldSendRequestToTestServer ? 1231 : 1237)) * 31);
    }

    public final String toString() {
        return "ReportAddRequest(baseRequest=" + this.baseRequest + ", requestId=" + this.requestId + ", reportAddPayload=" + this.reportAddPayload + ", shouldSendRequestToTestServer=" + this.shouldSendRequestToTestServer + ", reportAddMeta=" + this.reportAddMeta + ')';
    }
}
