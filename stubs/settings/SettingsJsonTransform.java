package settings;

import measurement.TimeSource;
import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for Crashlytics' SettingsJsonTransform: settings from the fetched JSON. */
public interface SettingsJsonTransform {
    Settings buildFromJson(TimeSource currentTimeProvider, JSONObject json) throws JSONException;
}
