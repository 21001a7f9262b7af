/*
 * A lambda shared by the encrypted preferences, with its behaviour chosen by id. Ids 0 to 10
 * return fixed log-message prefixes that name a get or put operation. Any other id returns the AES
 * key stored in the Android keystore under the preferences' alias, and creates that key first when
 * it is missing. Keystore errors, checked ones included, are rethrown unchanged, because invoke
 * cannot declare them.
 */
package security.keystore;

import app.inapp.EncryptedPreferences;

import android.security.keystore.KeyGenParameterSpec;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import java.security.KeyStore;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public final class EncryptedPrefsCall extends Lambda<Object> implements Function0<Object> {
    public final EncryptedPreferences preferences;
    public final int id;

    @Override
    public final Object invoke() {
        try {
            // Example: id 3 returns the getString prefix; id 11 skips the switch and goes on to
            // fetch the key.
            switch (this.id) {
                case 0:
                    return "Core_EncryptedSharedPreferenceImpl getBoolean(): ";
                case 1:
                    return "Core_EncryptedSharedPreferenceImpl getInt(): ";
                case 2:
                    return "Core_EncryptedSharedPreferenceImpl getLong(): ";
                case 3:
                    return "Core_EncryptedSharedPreferenceImpl getString(): ";
                case 4:
                    return "Core_EncryptedSharedPreferenceImpl getStringSet(): ";
                case 5:
                    return "Core_EncryptedSharedPreferenceImpl putBoolean(): ";
                case 6:
                    return "Core_EncryptedSharedPreferenceImpl putFloat(): ";
                case 7:
                    return "Core_EncryptedSharedPreferenceImpl putInt(): ";
                case 8:
                    return "Core_EncryptedSharedPreferenceImpl putLong(): ";
                case 9:
                    return "Core_EncryptedSharedPreferenceImpl putString(): ";
                case 10:
                    return "Core_EncryptedSharedPreferenceImpl putStringSet(): ";
            }
            // Returns the AES key stored under the alias, generating it on first use
            String alias = (String) preferences.alias;
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // Loading with null parameters initialises the Android keystore; its entries cannot be
            // read before this call.
            keyStore.load(null);
            KeyStore.Entry entry = keyStore.getEntry(alias, null);
            KeyStore.SecretKeyEntry keyEntry = null;
            // A missing alias gives null and an entry of another type is ignored; both cases fall
            // through to generating a key.
            if (entry instanceof KeyStore.SecretKeyEntry) {
                keyEntry = (KeyStore.SecretKeyEntry) entry;
            }
            SecretKey secretKey = keyEntry == null ? null : keyEntry.getSecretKey();
            if (secretKey == null) {
                KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                // Purpose 3 combines encrypt (1) and decrypt (2). The key is for AES-GCM with no
                // padding and can be used without user authentication.
                keyGenerator.init(new KeyGenParameterSpec.Builder(alias, 3).setBlockModes(new String[]{"GCM"}).setEncryptionPaddings(new String[]{"NoPadding"}).setUserAuthenticationRequired(false).build());
                secretKey = keyGenerator.generateKey();
            }
            return secretKey;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is to an erased type variable, so no check is made and the original throwable
        // propagates as is; the return type only lets callers write throw.
        throw (T) thrown;
    }

    public EncryptedPrefsCall(EncryptedPreferences sharedPreferences, int i) {
        super(0);
        this.id = i;
        this.preferences = sharedPreferences;
    }
}
