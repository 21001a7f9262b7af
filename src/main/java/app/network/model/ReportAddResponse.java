/*
 * Holds the success flag, response code and optional message of a report call, with value equality
 * over all three.
 */
package app.network.model;

public final class ReportAddResponse {
    public final boolean isSuccess;
    public final int responseCode;
    public final String message;

    public ReportAddResponse() {
        // The no-argument form means success: code 200, an empty message and isSuccess true.
        this(200, "", true);
    }

    /**
     * Arguments come in the order code, message, success, which differs from the field order.
     * message is not checked and may be null.
     */
    public ReportAddResponse(int responseCode, String message, boolean isSuccess) { 
        this.isSuccess = isSuccess; 
        this.responseCode = responseCode; 
        this.message = message; 
    }

    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof ReportAddResponse) && this.isSuccess == ((ReportAddResponse) obj).isSuccess && this.responseCode == ((ReportAddResponse) obj).responseCode && kotlin.jvm.internal.Intrinsics.areEqual(this.message, ((ReportAddResponse) obj).message));
    }

    public final int hashCode() {
        // A null message adds 0 to the fold.
        return ((((isSuccess ? 1231 : 1237) * 31) + responseCode) * 31) + (message == null ? 0 : message.hashCode());
    }

    public final String toString() {
        return "ReportAddResponse(isSuccess=" + this.isSuccess + ", responseCode=" + this.responseCode + ", message=" + this.message + ')';
    }
}
