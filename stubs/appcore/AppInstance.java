package appcore;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Firebase SDK's FirebaseApp: a named app with its options, its automatic
 * data-collection flag and its components. A new app registers itself under its name.
 */
public class AppInstance {
    private static final Map<String, AppInstance> apps = new LinkedHashMap<>();

    public final String name;
    /** The app's options (apiKey, appId, messagingSenderId, projectId, ...). */
    public final Map<String, String> options;
    private final Map<Class<?>, Object> components = new HashMap<>();
    private final boolean dataCollectionEnabled;
    private volatile boolean deleted;

    public AppInstance(String name, Map<String, String> options, boolean dataCollectionEnabled, Map<Class<?>, Object> components) {
        this.name = name;
        this.options = options;
        this.dataCollectionEnabled = dataCollectionEnabled;
        this.components.putAll(components);
        synchronized (apps) {
            apps.put(name, this);
        }
    }

    /** The app named "[DEFAULT]"; throws when none was created in this process. */
    public static AppInstance getDefault() {
        synchronized (apps) {
            AppInstance app = apps.get("[DEFAULT]");
            if (app == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
            }
            return app;
        }
    }

    public void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    public Boolean isDataCollectionEnabled() {
        checkNotDeleted();
        return dataCollectionEnabled;
    }

    /** The app's component of that type, or null. */
    public Object get(Class<?> type) {
        checkNotDeleted();
        return components.get(type);
    }
}
