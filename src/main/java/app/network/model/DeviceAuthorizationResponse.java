/*
 * Holds the success flag, an optional token and the response code of an authorization call, with
 * value equality over all three.
 */
package app.network.model;

public final class DeviceAuthorizationResponse {
    public final boolean isSuccess;
    public final String token;
    public final int responseCode;

    public DeviceAuthorizationResponse(boolean isSuccess, String token, int responseCode) {
        this.isSuccess = isSuccess;
        // token is not null-checked. Both areEqual in equals and the null branch in hashCode
        // accept null.
        this.token = token;
        this.responseCode = responseCode;
    }

    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof DeviceAuthorizationResponse)
                && this.isSuccess == ((DeviceAuthorizationResponse) obj).isSuccess && kotlin.jvm.internal.Intrinsics.areEqual(this.token, ((DeviceAuthorizationResponse) obj).token) && this.responseCode == ((DeviceAuthorizationResponse) obj).responseCode);
    }

    public int hashCode() {
        // A null token adds 0, so (false, null, 401) hashes to (1237 * 31 + 0) * 31 + 401 =
        // 1189158.
        return ((((isSuccess ? 1231 : 1237) * 31) + (token == null ? 0 : token.hashCode())) * 31) + responseCode;
    }

    public String toString() {
        return "DeviceAuthorizationResponse(isSuccess=" + this.isSuccess + ", token=" + this.token + ", responseCode=" + this.responseCode + ')';
    }
}
