/*
 * Turns a Remote Config instance's fetch settings and each string parameter into maps, each
 * parameter wrapped as {value}.
 */
package remoteconfig;

import config.RemoteConfigInstance;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Remote Config Flutter plugin's helpers: the config's settings and its parameters as maps. */
public final class RemoteConfigBridge {
    private RemoteConfigBridge() {
    }

    public static HashMap<String, Object> describe(RemoteConfigInstance remoteConfig) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("fetchTimeout", remoteConfig.fetchTimeout);
        map.put("minimumFetchInterval", remoteConfig.minimumFetchInterval);
        map.put("lastFetchTime", remoteConfig.lastFetchTime);
        map.put("lastFetchStatus", remoteConfig.lastFetchStatus);
        return map;
    }

    public static Map<String, Object> parametersOf(Map<String, String> values) {
        Map<String, Object> parameters = new HashMap<>();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            Map<String, Object> parameter = new HashMap<>();
            parameter.put("value", entry.getValue());
            parameters.put(entry.getKey(), parameter);
        }
        return parameters;
    }
}
