package measurement;

import android.content.SharedPreferences;

import storage.SessionTimer;

/** Stand-in for Play services measurement's preferences: the stored values a reset touches. */
public class Preferences {
    public final Object host;
    public final SharedPreferences store;
    public final SessionTimer sessionTimeout;
    public final SessionTimer lastResetTime;
    public final SessionTimer pendingCount;
    public final SessionTimer pendingDuration;
    public final SessionTimer lastTimestamp;
    public final StringPreference storedIdentifier;
    public final StringPreference storedLabel;
    public final BundlePreference storedBundle;

    public Preferences(Object host, SharedPreferences store) {
        this.host = host;
        this.store = store;
        this.sessionTimeout = new SessionTimer(store, "session_timeout", 1800000L);
        this.lastResetTime = new SessionTimer(store, "last_reset_time", 0L);
        this.pendingCount = new SessionTimer(store, "pending_count", 0L);
        this.pendingDuration = new SessionTimer(store, "pending_duration", 0L);
        this.lastTimestamp = new SessionTimer(store, "last_timestamp", 0L);
        this.storedIdentifier = new StringPreference(store, "stored_identifier");
        this.storedLabel = new StringPreference(store, "stored_label");
        this.storedBundle = new BundlePreference(store, "stored_bundle");
    }

    public void saveDisabledFlag(boolean disabled) {
        store.edit().putBoolean("measurement_disabled", disabled).apply();
    }
}
