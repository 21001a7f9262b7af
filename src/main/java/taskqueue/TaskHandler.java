package taskqueue;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import logging.GlobalLogger;
import tasks.Task;

/**
 * Runs an SDK instance's jobs in the background: submit and schedule queue them on one thread, in
 * order; execute and executeRunnable run them at once on a pool. A job that is unique by tag is
 * dropped while another with its tag is queued or running.
 */
public final class TaskHandler {
    private final GlobalLogger logger;
    private static final ThreadFactory DAEMON = daemonThreads("SdkTaskHandler");
    private final ThreadPoolExecutor queue = new ThreadPoolExecutor(1, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), DAEMON);
    private final ThreadPoolExecutor pool = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 30L, TimeUnit.SECONDS, new SynchronousQueue<>(), DAEMON);
    private final Set<String> uniqueTags = ConcurrentHashMap.newKeySet();

    public TaskHandler(GlobalLogger logger) {
        this.logger = logger;
        queue.allowCoreThreadTimeOut(true);
    }

    /** Makes daemon threads of the name: the SDK's background threads never keep the process alive. */
    public static ThreadFactory daemonThreads(String name) {
        return runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        };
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
