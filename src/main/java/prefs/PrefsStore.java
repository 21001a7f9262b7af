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
        this.preferences = new KeyValueStore(context, preferenceName(sdkInstance));
        this.keyValueStore = new KeyValueTable(sdkInstance, databaseAccessor);
    }

    /** The shared-preferences file of an instance: one file per instance id. */
    public static String preferenceName(SdkInstance sdkInstance) {
        return "pref_core_" + sdkInstance.instanceMeta.instanceId;
    }
}
