package storage;

import android.content.SharedPreferences;

/** Stand-in for Play services measurement's long preference: one long value under a key. */
public class SessionTimer {
    public final SharedPreferences preferences;
    public final String key;
    public final long defaultValue;

    public SessionTimer(SharedPreferences preferences, String key, long defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public long get() {
        return preferences.getLong(key, defaultValue);
    }

    public void set(long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
