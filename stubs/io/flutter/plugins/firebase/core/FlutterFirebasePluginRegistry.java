package io.flutter.plugins.firebase.core;

import appcore.AppInstance;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Future;

/** Stand-in for FlutterFire's plugin registry: the constants of every registered plugin, by channel name. */
public final class FlutterFirebasePluginRegistry {
    private static final Map<String, FlutterFirebasePlugin> plugins = new LinkedHashMap<>();

    private FlutterFirebasePluginRegistry() {
    }

    public static void registerPlugin(String channelName, FlutterFirebasePlugin plugin) {
        synchronized (plugins) {
            plugins.put(channelName, plugin);
        }
    }

    public static Future<Map<String, Object>> getPluginConstantsForFirebaseApp(AppInstance app) {
        Map<String, FlutterFirebasePlugin> registered;
        synchronized (plugins) {
            registered = new LinkedHashMap<>(plugins);
        }
        return FlutterFirebasePlugin.cachedThreadPool.submit(() -> {
            Map<String, Object> constants = new HashMap<>();
            for (Map.Entry<String, FlutterFirebasePlugin> entry : registered.entrySet()) {
                constants.put(entry.getKey(), entry.getValue().getPluginConstantsForFirebaseApp(app).get());
            }
            return constants;
        });
    }
}
