package graph;

/** Stand-in for the Facebook SDK's FacebookRequestError. */
public final class RequestError {
    public final String errorType;
    public final int errorCode;
    private final String errorMessage;

    public RequestError(int errorCode, String errorType, String errorMessage) {
        this.errorCode = errorCode;
        this.errorType = errorType;
        this.errorMessage = errorMessage;
    }

    public String errorMessage() {
        return errorMessage;
    }
}
