package A3;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import org.json.JSONObject;

/**
 * Stand-in for the Facebook SDK's UserDataStore (shrunk name): c whether it is loaded, a the store,
 * e the hashed user data by key (comma-separated hashes). b() loads the saved data; c(key, value)
 * normalizes a value before hashing (lower case, phone numbers as digits only).
 */
public final class A_2 {
    public static final String PREFERENCES = "com.facebook.appevents.UserDataStore";
    public static final String KEY = "com.facebook.appevents.UserDataStore.internalUserData";

    public static final AtomicBoolean c = new AtomicBoolean(false);
    public static final A_2 a = new A_2();
    public static final ConcurrentHashMap<String, String> e = new ConcurrentHashMap<>();

    public void b() {
        if (c.get()) {
            return;
        }
        Context context = z3.r_2.a();
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
            String saved = preferences.getString(KEY, "");
            try {
                JSONObject json = new JSONObject(saved.isEmpty() ? "{}" : saved);
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    e.put(key, json.getString(key));
                }
            } catch (org.json.JSONException ignored) {
                // A damaged entry is replaced on the next save.
            }
        }
        c.set(true);
    }

    public String c(String key, String value) {
        String normalized = value.trim().toLowerCase(Locale.ROOT);
        if ("ph".equals(key)) {
            return normalized.replaceAll("[^0-9]", "");
        }
        return normalized;
    }
}
