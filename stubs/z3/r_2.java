package z3;

import android.content.Context;

/** Stand-in for the Facebook SDK's FacebookSdk (shrunk name): a = the application context, once the SDK is set up. */
public final class r_2 {
    public static volatile Context applicationContext;

    private r_2() {
    }

    private static final java.util.concurrent.Executor executor = java.util.concurrent.Executors.newSingleThreadExecutor();

    /** c = the SDK's background executor. */
    public static java.util.concurrent.Executor c() {
        return executor;
    }

    public static Context a() {
        return applicationContext;
    }
}
