// Stand-in for WorkManager's Constraints: what a job needs before it runs.
package app.support3;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Has no required network type or content-trigger delays, which WorkManager's Constraints also
 * carries.
 */
public final class JobConstraints {
    public boolean requiresCharging;
    public boolean requiresDeviceIdle;
    public boolean requiresBatteryNotLow;
    public boolean requiresStorageNotLow;
    public final Set contentUriTriggers;

    public JobConstraints() {
        this.contentUriTriggers = new LinkedHashSet();
    }

    public JobConstraints(JobConstraints other) {
        this.requiresCharging = other.requiresCharging;
        this.requiresDeviceIdle = other.requiresDeviceIdle;
        this.requiresBatteryNotLow = other.requiresBatteryNotLow;
        this.requiresStorageNotLow = other.requiresStorageNotLow;
        this.contentUriTriggers = new LinkedHashSet(other.contentUriTriggers);
    }

    public boolean hasContentUriTriggers() {
        return !contentUriTriggers.isEmpty();
    }
}
