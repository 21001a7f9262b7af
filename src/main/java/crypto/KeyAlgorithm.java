package crypto;

import enums.KeyAlgorithmCompanion;

/** Key algorithms of the Android keystore, with the name the keystore knows each by. */
public enum KeyAlgorithm {
    AES("AES"),
    RSA("RSA"),
    EC("EC"),
    HMAC_SHA256("HmacSHA256"),
    HMAC_SHA384("HmacSHA384"),
    HMAC_SHA512("HmacSHA512");

    public static final KeyAlgorithmCompanion Companion = new KeyAlgorithmCompanion();

    public final String keystoreName;

    KeyAlgorithm(String keystoreName) {
        this.keystoreName = keystoreName;
    }
}
