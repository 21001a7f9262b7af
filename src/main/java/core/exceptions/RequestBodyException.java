package core.exceptions;

/** A request was built with a body its method cannot carry. */
public class RequestBodyException extends RuntimeException {
    public RequestBodyException(String message) {
        super(message);
    }
}
