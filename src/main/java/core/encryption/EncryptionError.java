package core.encryption;

/** The data could not be encrypted or decrypted: malformed input or a failed integrity check. */
public class EncryptionError extends RuntimeException {
    public EncryptionError(String message, Throwable cause) {
        super(message, cause);
    }
}
