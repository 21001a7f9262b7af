package core.model;

/** Identifies an SDK instance: its workspace id, without the "_DEBUG" suffix. */
public final class InstanceMeta {
    public final String instanceId;

    public InstanceMeta(String instanceId) {
        this.instanceId = instanceId;
    }
}
