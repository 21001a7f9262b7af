package policy;

import measurement.ConfigSource;

/** Stand-in for Crashlytics' SettingsJsonTransform: settings built from a JSON response. */
public interface PolicyParser {
    ConnectionPolicy createConfigFromJson(ConfigSource currentTime, org.json.JSONObject json);
}
