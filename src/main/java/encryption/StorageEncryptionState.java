package encryption;

/** Whether the SDK's stored data is encrypted. */
public enum StorageEncryptionState {
    ENCRYPTED,
    NON_ENCRYPTED
}
