package errors;

/** An in-app cannot be built as its payload asks. */
public final class InAppException extends Exception {
    public InAppException(String message) {
        super(message);
    }
}
