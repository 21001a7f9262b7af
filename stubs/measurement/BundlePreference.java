package measurement;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

/** Stand-in for Play services measurement's bundle preference: a bundle stored as JSON, removed when null. */
public class BundlePreference {
    public final SharedPreferences preferences;
    public final String key;

    public BundlePreference(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

    public void store(Bundle bundle) {
        if (bundle == null) {
            preferences.edit().remove(key).apply();
            return;
        }
        JSONObject json = new JSONObject();
        for (String name : bundle.keySet()) {
            try {
                // Values become strings here; the measurement library also records each value's
                // type.
                json.put(name, String.valueOf(bundle.get(name)));
            } catch (org.json.JSONException ignored) {
            }
        }
        preferences.edit().putString(key, json.toString()).apply();
    }
}
