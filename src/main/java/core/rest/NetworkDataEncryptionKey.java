package core.rest;

/**
 * The key for payload encryption of a request: E = whether request and response bodies are
 * encrypted, F = the AES-256 key in Base64, G = the key version sent to the server.
 */
public final class NetworkDataEncryptionKey {
    public final boolean E;
    public final String F;
    public final String G;

    /**
     * defaultsMask: a set bit gives that argument its default instead (1: enabled = false,
     * 2: key = "", 4: version = ""). (false, "", "", 12) is the disabled key.
     */
    public NetworkDataEncryptionKey(boolean enabled, String encodedKey, String version, int defaultsMask) {
        this.E = (defaultsMask & 1) == 0 && enabled;
        this.F = (defaultsMask & 2) != 0 || encodedKey == null ? "" : encodedKey;
        this.G = (defaultsMask & 4) != 0 || version == null ? "" : version;
    }

    public NetworkDataEncryptionKey(boolean enabled, String encodedKey, String version) {
        this(enabled, encodedKey, version, 0);
    }

    @Override
    public String toString() {
        return "NetworkDataEncryptionKey(isEncryptionEnabled=" + E + ", version=" + G + ')';
    }
}
