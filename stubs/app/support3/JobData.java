// Stand-in for WorkManager's Data: a worker's input or output values.
package app.support3;

import java.util.HashMap;
import java.util.Map;

public final class JobData {
    public final Map values;

    public JobData() {
        this.values = new HashMap();
    }

    public JobData(JobData other) {
        this.values = new HashMap(other.values);
    }
}
