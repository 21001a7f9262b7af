package sdk;

/** A failed API call: the HTTP status (or a negative local error code) and the message. */
public final class ApiError {
    public final int code;
    public final String message;

    public ApiError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "ApiError(code=" + code + ", message=" + message + ')';
    }
}
