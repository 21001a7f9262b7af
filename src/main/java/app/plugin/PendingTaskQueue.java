/*
 * A per-app task buffer plus a ready flag that tells callers whether to send events now or store
 * them here.
 */
package app.plugin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PendingTaskQueue {
   public final List pendingTasks = Collections.synchronizedList(new ArrayList<>());
   public boolean ready;
}
