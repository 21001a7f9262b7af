package core.encryption;

/** The cipher could not be set up: a key of the wrong size or form, or a missing algorithm. */
public class CryptoError extends RuntimeException {
    public CryptoError(String message, Throwable cause) {
        super(message, cause);
    }
}
