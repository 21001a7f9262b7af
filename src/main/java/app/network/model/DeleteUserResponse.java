/*
 * Holds an operation's success flag, a non-null message and a status code, with value equality
 * over all three.
 */
package app.network.model;

public final class DeleteUserResponse {

    public final boolean isSuccess;
    public final String message;
    public final int statusCode;

    public DeleteUserResponse(boolean isSuccess, String message, int statusCode) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        this.isSuccess = isSuccess;
        this.message = message;
        this.statusCode = statusCode;
    }

    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof DeleteUserResponse)
                && this.isSuccess == ((DeleteUserResponse) obj).isSuccess && kotlin.jvm.internal.Intrinsics.areEqual(this.message, ((DeleteUserResponse) obj).message) && this.statusCode == ((DeleteUserResponse) obj).statusCode);
    }

    public int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false. The fold
        // follows the equals order: isSuccess, message, statusCode.
        return ((isSuccess ? 1231 : 1237) * 31 + message.hashCode()) * 31 + statusCode;
    }

    public String toString() {
        return "DeleteUserResponse(isSuccess=" + this.isSuccess + ", message=" + this.message + ", statusCode=" + this.statusCode + ')';
    }
}
