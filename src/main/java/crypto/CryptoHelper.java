package crypto;

import cipher.CipherAlgorithm;
import core.security.CryptoUtils;

/** The core's ciphers (core.security.CryptoUtils) under the name RichPushUtils uses. */
public final class CryptoHelper {
    private CryptoHelper() {
    }

    public static String encrypt(CipherAlgorithm algorithm, byte[] key, String text) {
        return CryptoUtils.encrypt(algorithm, key, text);
    }

    public static String decrypt(String data, byte[] key) {
        return CryptoUtils.decrypt(data, key);
    }
}
