package androidx.work;

/** Stand-in for WorkManager's CoroutineWorker: I its result future (D = its state), H its coroutine job (b = cancel). */
public class CoroutineWorker {
    public final ResultFuture I = new ResultFuture();
    public final Job H = new Job();

    public static final class ResultFuture {
        public volatile Object D;
    }

    public static final class Job {
        public volatile boolean cancelled;

        public void b(Object cause) {
            cancelled = true;
        }
    }
}
