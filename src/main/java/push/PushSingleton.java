package push;

/** The shared rich-push timer state, created once on first use. */
public final class PushSingleton {
    public static volatile PushSingleton instance;

    public final int kind;

    public PushSingleton(int kind) {
        this.kind = kind;
    }
}
