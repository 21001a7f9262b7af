package io.flutter.plugins.firebase.core;

import appcore.AppInstance;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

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

    public static Task<Map<String, Object>> getPluginConstantsForFirebaseApp(AppInstance app) {
        Map<String, FlutterFirebasePlugin> registered;
        synchronized (plugins) {
            registered = new LinkedHashMap<>(plugins);
        }
        return Tasks.call(FlutterFirebasePlugin.cachedThreadPool, () -> {
            Map<String, Object> constants = new HashMap<>();
            for (Map.Entry<String, FlutterFirebasePlugin> entry : registered.entrySet()) {
                constants.put(entry.getKey(), Tasks.await(entry.getValue().getPluginConstantsForFirebaseApp(app)));
            }
            return constants;
        });
    }
}
