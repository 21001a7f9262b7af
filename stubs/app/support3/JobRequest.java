// Stand-in for WorkManager's WorkRequest: an id, the work spec and the tags.
package app.support3;

import java.util.Set;
import java.util.UUID;

import app.inapp.JobSpec;

public final class JobRequest {
    public final UUID id;
    public final JobSpec spec;
    public final Set tags;

    public JobRequest(UUID id, JobSpec spec, Set tags) {
        this.id = id;
        this.spec = spec;
        this.tags = tags;
    }
}
