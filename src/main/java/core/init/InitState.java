package core.init;

/** The SDK's init status: 0 not started, 1 in progress, 2 done. */
public final class InitState {
    public static volatile int status;

    private InitState() {
    }
}
