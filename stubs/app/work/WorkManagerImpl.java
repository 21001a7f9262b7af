// Stand-in for WorkManager's WorkManagerImpl, which the merged MessageUtils.enqueue casts itself
// to: it keeps the requests enqueued on it, in order.
package app.work;

import app.support3.MessageUtils;
import app.support3.WorkRequest;
import java.util.ArrayList;
import java.util.List;

public abstract class WorkManagerImpl extends MessageUtils {
    public final List<WorkRequest> enqueued = new ArrayList<>();
}
