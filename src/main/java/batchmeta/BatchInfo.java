package batchmeta;

import device.DevicePreferences;

import java.util.List;

/**
 * The "meta" block of a report batch: device preferences, batch id ("bid"), request time, the
 * entries of the instance's batch cache, and the batch number ("b_num", -1 when absent).
 */
public final class BatchInfo {
    public final DevicePreferences devPreference;
    public String batchId;
    public String requestTime;
    public final List<?> entries;
    public final long batchNumber;

    public BatchInfo(DevicePreferences devPreference, String batchId, String requestTime, List<?> entries, long batchNumber) {
        this.devPreference = devPreference;
        this.batchId = batchId;
        this.requestTime = requestTime;
        this.entries = entries;
        this.batchNumber = batchNumber;
    }

    @Override
    public String toString() {
        return "BatchInfo(batchId=" + batchId + ", requestTime=" + requestTime + ", batchNumber=" + batchNumber + ')';
    }
}
