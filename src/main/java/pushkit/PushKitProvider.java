package pushkit;

/** The plugin's PushKit provider, one per process (kind 0), made when the push module is present. */
public final class PushKitProvider {
    public static volatile PushKitProvider instance;

    public final int kind;

    public PushKitProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "PushKitProvider(kind=" + kind + ')';
    }
}
