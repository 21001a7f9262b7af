package enums;

import crypto.KeyAlgorithm;

/** Companion of KeyAlgorithm: looks an algorithm up by its keystore name. */
public final class KeyAlgorithmCompanion {
    public KeyAlgorithm fromKeystoreName(String name) {
        for (KeyAlgorithm algorithm : KeyAlgorithm.values()) {
            if (algorithm.keystoreName.equalsIgnoreCase(name)) {
                return algorithm;
            }
        }
        throw new IllegalArgumentException("Unknown key algorithm: " + name);
    }
}
