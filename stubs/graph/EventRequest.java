package graph;

/** Stand-in for the Facebook SDK's FacebookServiceException: the request error the server returned. */
public class EventRequest extends SdkException {
    public final RequestError error;

    public EventRequest(RequestError error, String message) {
        super(message);
        this.error = error;
    }
}
