package storage;

import android.content.Context;
import storage.preferences.KeyValueStore;

/** The SDK's process-wide shared preferences (values that belong to no single instance). */
public final class SharedPrefsProvider {
    public static final String NAME = "pref_core_shared";
    private static volatile KeyValueStore store;

    private SharedPrefsProvider() {
    }

    /** Nothing to set up before getPreferences; kept as the callers' first step. */
    public static void initialise() {
    }

    public static KeyValueStore getPreferences(Context context) {
        KeyValueStore current = store;
        if (current == null) {
            synchronized (SharedPrefsProvider.class) {
                current = store;
                if (current == null) {
                    current = new KeyValueStore(app.debuglog.ContextHelper.toApplicationContext(context), NAME);
                    store = current;
                }
            }
        }
        return current;
    }
}
