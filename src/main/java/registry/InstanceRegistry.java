package registry;

/** The shared instance registry of the rich-push module, created once on first use. */
public final class InstanceRegistry {
    public static volatile InstanceRegistry instance;

    public final int kind;

    public InstanceRegistry(int kind) {
        this.kind = kind;
    }
}
