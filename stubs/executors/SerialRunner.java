package executors;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Stand-in for androidx's serial executor (Room's TransactionExecutor): runs queued commands one at a time. */
public class SerialRunner {
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public final Executor executor;
    public Runnable active;

    public SerialRunner(Executor executor) {
        this.executor = executor;
    }

    public synchronized void scheduleNext() {
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
