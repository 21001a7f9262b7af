/*
 * Wraps one SharedPreferences file: each write opens its own editor and applies it, reads go
 * straight to the preferences, and callers choose the default for a missing key.
 */
package storage.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * The SDK's shared preferences for one instance. Writes are applied asynchronously; reads see them
 * at once. Int and long writers take the value first.
 */
public final class KeyValueStore {
    public final SharedPreferences preferences;

    public KeyValueStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public KeyValueStore(Context context, String name) {
        // Private mode keeps the file to this app; the name picks which preferences file is used.
        this(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putInt(int value, String key) {
        preferences.edit().putInt(key, value).apply();
    }

    public void putLong(long value, String key) {
        preferences.edit().putLong(key, value).apply();
    }

    /**
     * A missing key gives the default; a stored value of another type makes the SharedPreferences
     * getter throw ClassCastException.
     */
    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public void remove(String key) {
        // Removing an absent key does nothing.
        preferences.edit().remove(key).apply();
    }

    /** Every stored key with its value. */
    public Map<String, ?> getAll() {
        // The returned map must not be modified, per SharedPreferences rules.
        return preferences.getAll();
    }
}
