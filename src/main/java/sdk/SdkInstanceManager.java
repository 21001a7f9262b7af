package sdk;

import java.util.LinkedHashMap;
import java.util.Map;

/** The initialised SDK instances, by instance id. */
public final class SdkInstanceManager {
    private static final Map<String, SdkInstance> instances = new LinkedHashMap<>();

    /** The first instance added. */
    public static volatile SdkInstance defaultInstance;

    private SdkInstanceManager() {
    }

    /** Adds the instance unless one with its id is there already; true when added. */
    public static boolean addInstance(SdkInstance sdkInstance) {
        synchronized (instances) {
            String id = sdkInstance.instanceMeta.instanceId;
            if (instances.containsKey(id)) {
                return false;
            }
            instances.put(id, sdkInstance);
            if (defaultInstance == null) {
                defaultInstance = sdkInstance;
            }
            return true;
        }
    }

    public static SdkInstance getInstance(String appId) {
        synchronized (instances) {
            return instances.get(appId);
        }
    }

    /** A copy of all instances by id. */
    public static Map<String, SdkInstance> getAll() {
        synchronized (instances) {
            return new LinkedHashMap<>(instances);
        }
    }
}
