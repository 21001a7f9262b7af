package exceptions;

/** Thrown when work is asked of an SDK instance (or its account) that is disabled. */
public class SdkDisabledException extends Exception {
    public SdkDisabledException(String message) {
        super(message);
    }
}
