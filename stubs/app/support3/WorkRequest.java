// Stand-in for WorkManager's WorkRequest as the merged MessageUtils names it: an id and its tags.
package app.support3;

import java.util.Set;
import java.util.UUID;

public class WorkRequest {
    public final UUID id;
    public final Set<String> tags;

    public WorkRequest(UUID id, Set<String> tags) {
        this.id = id;
        this.tags = tags;
    }
}
