package prefs;

import android.content.Context;

import app.database.support.DatabaseAccessor;

import keyvalue.KeyValueTable;

import sdk.SdkInstance;

import storage.preferences.KeyValueStore;

/**
 * The two key-value places of one SDK instance: its shared preferences (small values) and the
 * KEY_VALUE_STORE table of its database.
 */
public final class PrefsStore {
    public final KeyValueStore preferences;
    public final KeyValueTable keyValueStore;

    public PrefsStore(Context context, SdkInstance sdkInstance, DatabaseAccessor databaseAccessor) {
        // With storage encryption on, the values are kept encrypted under a key of the Android keystore.
        this.preferences = sdkInstance.initConfig.securityConfig.encryptionConfig.enabled
                ? new KeyValueStore(new app.inapp.EncryptedPreferences(context, preferenceName(sdkInstance) + "_encrypted",
                        "pref_core_key_" + sdkInstance.instanceMeta.instanceId))
                : new KeyValueStore(context, preferenceName(sdkInstance));
        this.keyValueStore = new KeyValueTable(sdkInstance, databaseAccessor);
    }

    /** The shared-preferences file of an instance: one file per instance id. */
    public static String preferenceName(SdkInstance sdkInstance) {
        return "pref_core_" + sdkInstance.instanceMeta.instanceId;
    }
}
