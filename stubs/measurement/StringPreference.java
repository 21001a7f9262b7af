package measurement;

import android.content.SharedPreferences;

/** Stand-in for Play services measurement's string preference. */
public class StringPreference {
    public final SharedPreferences preferences;
    public final String key;

    public StringPreference(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

    public String getValue() {
        return preferences.getString(key, null);
    }

    public void setValue(String value) {
        preferences.edit().putString(key, value).apply();
    }
}
