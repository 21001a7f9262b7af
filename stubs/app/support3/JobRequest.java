// Stand-in for WorkManager's WorkRequest with its work spec (see WorkRequest): an id, the work spec and the tags.
package app.support3;

import app.inapp.JobSpec;

import java.util.Set;
import java.util.UUID;

public final class JobRequest extends WorkRequest {
    public final JobSpec spec;

    @SuppressWarnings("unchecked")
    public JobRequest(UUID id, JobSpec spec, Set tags) {
        super(id, tags);
        this.spec = spec;
    }
}
