package graph;

/** Stand-in for the Facebook SDK's FacebookException. */
public class SdkException extends RuntimeException {
    public SdkException(String message) {
        super(message);
    }
}
