package app.plugin;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one PendingTaskQueue per instance id, created on first request.
 */
public abstract class InstanceRegistry {
    public static final LinkedHashMap instances = new LinkedHashMap<>();
    public static final LinkedHashMap extraInstances = new LinkedHashMap<>();

    public static PendingTaskQueue getInstance(String instanceId) {
        // A null id throws here before any map access.
        Intrinsics.checkNotNullParameter(instanceId, "instanceId");
        LinkedHashMap registry = InstanceRegistry.instances;
        PendingTaskQueue it;
        // Looking up and creating under the lock makes concurrent first calls for the same id
        // share one queue.
        synchronized (InstanceRegistry.class) {
            it = (PendingTaskQueue)registry.get(instanceId);
            if (it == null) {
                it = new PendingTaskQueue();
                registry.put(instanceId, it);
            }
        }

        return it;
    }
}
