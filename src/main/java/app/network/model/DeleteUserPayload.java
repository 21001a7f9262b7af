/*
 * Holds three required values for a delete-user request, the unique id, request id and query
 * parameters, with value equality over all three.
 */
package app.network.model;

import org.json.JSONObject;

public final class DeleteUserPayload {
    public final JSONObject queryParams; 
    public final String requestId; 
    public final String uniqueId; 

    /**
     * All three arguments are null-checked, so the fields are non-null and hashCode can call them
     * directly.
     */
    public DeleteUserPayload(String uniqueId, String requestId, JSONObject queryParams) { 
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uniqueId, "uniqueId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestId, "requestId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(queryParams, "queryParams");

        this.uniqueId = uniqueId; 
        this.requestId = requestId; 
        this.queryParams = queryParams; 
    }

    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof DeleteUserPayload) && kotlin.jvm.internal.Intrinsics.areEqual(this.uniqueId, ((DeleteUserPayload) obj).uniqueId) && kotlin.jvm.internal.Intrinsics.areEqual(this.requestId, ((DeleteUserPayload) obj).requestId) && kotlin.jvm.internal.Intrinsics.areEqual(this.queryParams, ((DeleteUserPayload) obj).queryParams));
    }

    public final int hashCode() {
        // Works out to ((uniqueId * 31 + requestId) * 31) + queryParams, the same order as the
        // fields in equals. queryParams contributes through JSONObject's own hashCode.
        return this.queryParams.hashCode() + (this.uniqueId.hashCode() * 31 + this.requestId.hashCode()) * 31;
    }

    public final String toString() {
        return "DeleteUserPayload(uniqueId=" + this.uniqueId + ", requestId=" + this.requestId + ", queryParams=" + this.queryParams + ')';
    }
}
