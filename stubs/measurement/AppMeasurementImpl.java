package measurement;

import android.content.Context;

import timekeeping.ClockSource;

/** Stand-in for Play services measurement's app instance: its components, and checks that they are ready. */
public class AppMeasurementImpl {
    public final FlagResolver flagResolver = new FlagResolver();
    public final Preferences preferences;
    public final ServiceLogger logger = new ServiceLogger();
    public final EventTracker eventTracker = new EventTracker(this);
    public final ClockSource clock;
    private final ConfigManager configManager = new ConfigManager(this);
    private final DataStore dataStore = new DataStore();
    private final DataStore uploadStore = new DataStore();
    public boolean collectionEnabled = true;

    public AppMeasurementImpl(Context context, ClockSource clock) {
        this.preferences = new Preferences(this, context.getSharedPreferences("measurement", Context.MODE_PRIVATE));
        this.clock = clock;
    }

    public DataStore getDataStore() {
        return dataStore;
    }

    public DataStore getUploadStore() {
        return uploadStore;
    }

    public ConfigManager getConfigManager() {
        return configManager;
    }

    public boolean isCollectionEnabled() {
        return collectionEnabled;
    }

    /**
     * Checks only for null; the measurement library also throws when the component exists but is
     * not yet initialized.
     */
    public static void ensureInitialized(Preferences preferences) {
        if (preferences == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void ensureValid(ServiceLogger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void ensureActive(EventTracker tracker) {
        if (tracker == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** Stand-in for the measurement store: clearData drops the stored analytics data, clearPending the uploads. */
    public static class DataStore {
        public int clears;

        /**
         * Only counts the call, unlike the measurement store, which deletes stored rows.
         */
        public void clearData() {
            clears++;
        }

        public void clearPending() {
            clears++;
        }
    }
}
