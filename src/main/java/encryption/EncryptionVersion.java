package encryption;

/** The version of the encryption that the stored preferences use. */
public enum EncryptionVersion {
    NONE,
    V1
}
