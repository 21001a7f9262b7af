/*
 * Holds an optional batch object and required query parameters, with equality and hashing over
 * both.
 */
package app.network.model;

import org.json.JSONObject;

public final class ReportAddPayload {
    public final JSONObject batchData; 
    public final JSONObject queryParams; 

    public ReportAddPayload(JSONObject batchData, JSONObject queryParams) { 
        // Only queryParams is checked, so batchData may be null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(queryParams, "queryParams");

        this.batchData = batchData; 
        this.queryParams = queryParams; 
    }

    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof ReportAddPayload) && kotlin.jvm.internal.Intrinsics.areEqual(this.batchData, ((ReportAddPayload) obj).batchData) && kotlin.jvm.internal.Intrinsics.areEqual(this.queryParams, ((ReportAddPayload) obj).queryParams));
    }

    public final int hashCode() {
        // Equals (batchDataHash * 31) + queryParamsHash, using 0 for a null batchData. A payload
        // without batch data therefore hashes to queryParams.hashCode().
        return this.queryParams.hashCode() + ((this.batchData == null ? 0 : this.batchData.hashCode()) * 31);
    }

    public final String toString() {
        return "ReportAddPayload(batchData=" + this.batchData + ", queryParams=" + this.queryParams + ')';
    }
}
