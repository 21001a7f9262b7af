// Stand-in for the Crashlytics workers: the worker that does disk writes, one at a time.
package workers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskWorkers {
    public final ExecutorService diskWriteWorker = Executors.newSingleThreadExecutor();
}
