package cache;

/** The shared instance cache of the rich-push module, created once on first use. */
public final class InstanceCache {
    public static volatile InstanceCache instance;

    public final int kind;

    public InstanceCache(int kind) {
        this.kind = kind;
    }
}
