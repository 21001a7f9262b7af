package n4;

import java.util.concurrent.Executor;

/** Stand-in for Google datatransport's SafeLoggingExecutor (shrunk name): m runs a task on the wrapped executor. */
public final class h_2 {
    private final Executor executor;

    public h_2(Executor executor) {
        this.executor = executor;
    }

    public void m(Runnable task) {
        executor.execute(task);
    }
}
