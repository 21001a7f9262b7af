/*
 * encrypt chooses its path by algorithm: RSA runs the whole text through a PKCS#1 cipher built
 * from the public key, and any other algorithm takes the AES-GCM path with a fresh IV. decrypt
 * handles only the AES layout, splitting the IV off the front before the tag-checked decryption.
 * Both paths build their Cipher in a helper and share no state except the random source for IVs.
 */
package core.security;

import cipher.CipherAlgorithm;

import core.encryption.CryptoError;
import core.encryption.EncryptionError;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.AEADBadTagException;
import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encryption of payloads with the JDK's ciphers. Cipher text travels as Base64 (standard alphabet,
 * no line breaks); for AES-256-GCM it is the 12-byte IV followed by the cipher text and tag.
 * Set-up failures throw CryptoError, failures on the data itself EncryptionError.
 */
public final class CryptoUtils {
    public static final String TAG = "Core_CryptoUtils";

    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;
    private static final SecureRandom RANDOM = new SecureRandom();

    /** The crypto provider in use. It is built in, so it is always there. */
    public static final CryptoUtils securityModule = new CryptoUtils();

    private CryptoUtils() {
    }

    /** Encrypts text: key is the 32-byte AES key, or for RSA the public key in X.509 form. */
    public static String encrypt(CipherAlgorithm algorithm, byte[] key, String text) {
        byte[] plain = text.getBytes(StandardCharsets.UTF_8);
        // RSA with PKCS#1 padding takes at most the key size in bytes minus 11, which is 245 bytes
        // for a 2048-bit key; longer text fails in run as EncryptionError.
        if (algorithm == CipherAlgorithm.RSA) {
            Cipher cipher = rsaCipher(key);
            return Base64.getEncoder().encodeToString(run(cipher, plain));
        }
        // A new random IV for every call, since GCM must never reuse an IV under the same key.
        byte[] iv = new byte[IV_LENGTH];
        RANDOM.nextBytes(iv);
        Cipher cipher = aesCipher(Cipher.ENCRYPT_MODE, key, iv);
        byte[] sealed = run(cipher, plain);
        // Five bytes of text give 5 + 16 tag bytes, plus the 12-byte IV: 33 bytes, which is 44
        // Base64 characters.
        return Base64.getEncoder().encodeToString(ByteBuffer.allocate(iv.length + sealed.length).put(iv).put(sealed).array());
    }

    /** Decrypts what encrypt(AES_256_GCM, key, ...) produced. */
    public static String decrypt(String data, byte[] key) {
        byte[] raw;
        try {
            // trim drops surrounding whitespace such as a trailing newline; a null data throws
            // NullPointerException here.
            raw = Base64.getDecoder().decode(data.trim());
        } catch (IllegalArgumentException e) {
            throw new EncryptionError("Cipher text is not Base64", e);
        }
        // Twelve bytes or fewer leave nothing after the IV to decrypt.
        if (raw.length <= IV_LENGTH) {
            throw new EncryptionError("Cipher text too short", null);
        }
        byte[] iv = new byte[IV_LENGTH];
        System.arraycopy(raw, 0, iv, 0, IV_LENGTH);
        Cipher cipher = aesCipher(Cipher.DECRYPT_MODE, key, iv);
        byte[] plain;
        try {
            // Decrypts everything after the IV; GCM checks the tag before any plain text is
            // returned.
            plain = cipher.doFinal(raw, IV_LENGTH, raw.length - IV_LENGTH);
        } catch (AEADBadTagException e) {
            throw new EncryptionError("Cipher text failed the integrity check", e);
        } catch (GeneralSecurityException e) {
            throw new EncryptionError("Decryption failed", e);
        }
        return new String(plain, StandardCharsets.UTF_8);
    }

    private static Cipher aesCipher(int mode, byte[] key, byte[] iv) {
        // A null key or one of another length, such as 16 bytes for AES-128, is refused before any
        // cipher is made.
        if (key == null || key.length != 32) {
            throw new CryptoError("AES-256 needs a 32-byte key", null);
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(TAG_BITS, iv));
            return cipher;
        } catch (GeneralSecurityException e) {
            throw new CryptoError("AES-GCM cipher could not be set up", e);
        }
    }

    private static Cipher rsaCipher(byte[] key) {
        try {
            PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(key));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            // Encrypt mode only; no method here decrypts RSA.
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return cipher;
        } catch (GeneralSecurityException e) {
            throw new CryptoError("RSA cipher could not be set up", e);
        }
    }

    private static byte[] run(Cipher cipher, byte[] input) {
        try {
            return cipher.doFinal(input);
        } catch (IllegalBlockSizeException | BadPaddingException e) {
            throw new EncryptionError("Encryption failed", e);
        }
    }
}
