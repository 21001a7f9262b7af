package taskqueue;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import logging.GlobalLogger;
import tasks.Task;

/**
 * Runs an SDK instance's jobs in the background: submit and schedule queue them on one thread, in
 * order; execute and executeRunnable run them at once on a pool. A job that is unique by tag is
 * dropped while another with its tag is queued or running.
 */
public final class TaskHandler {
    private final GlobalLogger logger;
    private final ExecutorService queue = Executors.newSingleThreadExecutor();
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Set<String> uniqueTags = ConcurrentHashMap.newKeySet();

    public TaskHandler(GlobalLogger logger) {
        this.logger = logger;
    }

    /** Runs the job now on the pool; false when it was dropped. */
    public boolean execute(Task job) {
        return start(pool, job);
    }

    /** Queues the job behind the others; false when it was dropped. */
    public boolean submit(Task job) {
        return start(queue, job);
    }

    public void executeRunnable(Runnable runnable) {
        pool.execute(guarded("runnable", runnable));
    }

    /** Queues work behind the submitted jobs. */
    public void schedule(Runnable runnable) {
        queue.execute(guarded("scheduled", runnable));
    }

    private boolean start(ExecutorService executor, Task job) {
        if (job.isUiThread && !uniqueTags.add(job.tag)) {
            logger.log(4, null, null, () -> "TaskHandler: " + job.tag + " is queued already, dropped");
            return false;
        }
        executor.execute(() -> {
            try {
                guarded(job.tag, job.callback).run();
            } finally {
                if (job.isUiThread) {
                    uniqueTags.remove(job.tag);
                }
            }
        });
        return true;
    }

    private Runnable guarded(String tag, Runnable runnable) {
        return () -> {
            try {
                runnable.run();
            } catch (Throwable t) {
                logger.log(1, t, null, () -> "TaskHandler: " + tag + " failed");
            }
        };
    }
}
