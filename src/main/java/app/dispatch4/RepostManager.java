package app.dispatch4;

/** The shared manager of timer-push reposts, created once on first use. */
public final class RepostManager {
    public static volatile RepostManager instance;

    public final int kind;

    public RepostManager(int kind) {
        this.kind = kind;
    }
}
