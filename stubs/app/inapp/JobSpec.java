// Stand-in for WorkManager's WorkSpec: everything stored about one unit of work.
package app.inapp;

import app.support3.JobConstraints;
import app.support3.JobData;

/**
 * Plain holder for one unit of work's stored values; many fields that WorkManager's WorkSpec lets
 * be reassigned, such as runAttemptCount and constraints, are final here.
 */
public final class JobSpec {
    public final String id;
    /**
     * An int in this stub, where WorkManager's WorkSpec holds a WorkInfo.State enum; backoffPolicy
     * and outOfQuotaPolicy are ints here too, where they are enums there.
     */
    public int state;
    public final String workerClassName;
    public final String inputMergerClassName;
    public final JobData input;
    public final JobData output;
    public long initialDelay;
    public final long intervalDuration;
    public final long flexDuration;
    public final JobConstraints constraints;
    public final int runAttemptCount;
    public final int backoffPolicy;
    public final long backoffDelayDuration;
    public final long lastEnqueueTime;
    public final long minimumRetentionDuration;
    public final long scheduleRequestedAt;
    public final boolean expedited;
    public final int outOfQuotaPolicy;
    public final int periodCount;
    public final long nextScheduleTimeOverride;
    public final int overrideGeneration;
    public final int stopReason;

    /** A null input, output or constraints gets an empty one; the mask of defaulted arguments is not kept. */
    public JobSpec(String id, int state, String workerClassName, String inputMergerClassName, JobData input,
            JobData output, long initialDelay, long intervalDuration, long flexDuration, JobConstraints constraints,
            int runAttemptCount, int backoffPolicy, long backoffDelayDuration, long lastEnqueueTime,
            long minimumRetentionDuration, long scheduleRequestedAt, boolean expedited, int outOfQuotaPolicy,
            int periodCount, long nextScheduleTimeOverride, int overrideGeneration, int stopReason, int defaultsMask) {
        this.id = id;
        this.state = state;
        this.workerClassName = workerClassName;
        this.inputMergerClassName = inputMergerClassName;
        this.input = input != null ? input : new JobData();
        this.output = output != null ? output : new JobData();
        this.initialDelay = initialDelay;
        this.intervalDuration = intervalDuration;
        this.flexDuration = flexDuration;
        this.constraints = constraints != null ? constraints : new JobConstraints();
        this.runAttemptCount = runAttemptCount;
        this.backoffPolicy = backoffPolicy;
        this.backoffDelayDuration = backoffDelayDuration;
        this.lastEnqueueTime = lastEnqueueTime;
        this.minimumRetentionDuration = minimumRetentionDuration;
        this.scheduleRequestedAt = scheduleRequestedAt;
        this.expedited = expedited;
        this.outOfQuotaPolicy = outOfQuotaPolicy;
        this.periodCount = periodCount;
        this.nextScheduleTimeOverride = nextScheduleTimeOverride;
        this.overrideGeneration = overrideGeneration;
        this.stopReason = stopReason;
    }
}
