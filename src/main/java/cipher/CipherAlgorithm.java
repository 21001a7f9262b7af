package cipher;

/** The ciphers of core.security.CryptoUtils. */
public enum CipherAlgorithm {
    /** AES-256 in GCM mode with a 12-byte random IV and a 128-bit tag. */
    AES_256_GCM,
    /** RSA with PKCS#1 v1.5 padding, for a public key in X.509 form. */
    RSA
}
