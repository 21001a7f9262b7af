// Stand-in for WorkManager's WorkContinuationImpl: a named (or unnamed) group of requests with an
// existing-work policy, handed to the WorkManagerImpl on enqueue().
package app.work;

import app.support3.WorkOperation;
import app.support3.WorkRequest;
import java.util.List;

public final class EnqueueOperation {
    public final WorkManagerImpl workManager;
    public final String name;
    public final int existingWorkPolicy;
    public final List<WorkRequest> requests;

    public EnqueueOperation(WorkManagerImpl workManager, String name, int existingWorkPolicy, List<WorkRequest> requests) {
        this.workManager = workManager;
        this.name = name;
        this.existingWorkPolicy = existingWorkPolicy;
        this.requests = requests;
    }

    public WorkOperation enqueue() {
        synchronized (workManager.enqueued) {
            workManager.enqueued.addAll(requests);
        }
        return new WorkOperation(true, null);
    }
}
