package threads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** One shared pool for short background work that is not an SDK job. */
public final class BackgroundExecutor {
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    private BackgroundExecutor() {
    }

    public static ExecutorService getExecutor() {
        return executor;
    }
}
