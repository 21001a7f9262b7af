package config;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Stand-in for FirebaseRemoteConfig: the active values, the custom signals, the fetch settings
 * and the executor its background work runs on.
 */
public class RemoteConfigInstance {
    public final Executor executor;
    public final Map<String, String> values = new ConcurrentHashMap<>();
    public final Map<String, String> customSignals = new ConcurrentHashMap<>();
    public volatile long fetchTimeout = 60L;
    public volatile long minimumFetchInterval = 43200L;
    public volatile long lastFetchTime = -1L;
    public volatile String lastFetchStatus = "noFetchYet";

    public RemoteConfigInstance(Executor executor) {
        this.executor = executor;
    }

    public Map<String, String> getAll() {
        return new HashMap<>(values);
    }
}
