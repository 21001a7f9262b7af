package app.config;

import java.util.Set;

/** Data-tracking part of the remote config: batching, flush, sync and blocking rules. */
public final class DataTrackingConfig {
    /** Milliseconds before a failed data sync is retried. */
    public final long dataSyncRetryInterval;
    /** Seconds between periodic flushes in the foreground. */
    public final long periodicFlushTime;
    /** Events per report batch. */
    public final int eventBatchCount;
    /** Events that are not tracked. */
    public final Set blockedEvents;
    /** Events that trigger an immediate flush. */
    public final Set flushEvents;
    /** Seconds an unchanged user attribute is not sent again. */
    public final long userAttributeCacheTime;
    /** Patterns of unique ids that are rejected. */
    public final Set blockedUniqueIdRegex;
    /** Events still tracked while data tracking is opted out. */
    public final Set gdprEvents;
    /** Whether the foreground periodic flush runs. */
    public final boolean isPeriodicFlushEnabled;
    /** User attributes that are not tracked. */
    public final Set blockedUserAttributes;
    /** Seconds between background syncs. */
    public final long backgroundSyncInterval;
    /** Events kept before batching. */
    public final int eventCacheLimit;
    /** Whether data is synced from the background. */
    public final boolean isBackgroundSyncEnabled;
    /** Failed uploads after which a batch is dropped. */
    public final long maxReportAddBatchRetry;
    /** Events tracked even when blocked otherwise. */
    public final Set whitelistedEvents;

    public DataTrackingConfig(long dataSyncRetryInterval, long periodicFlushTime, int eventBatchCount, Set blockedEvents, Set flushEvents, long userAttributeCacheTime, Set blockedUniqueIdRegex, Set gdprEvents, boolean isPeriodicFlushEnabled, Set blockedUserAttributes, long backgroundSyncInterval, int eventCacheLimit, boolean isBackgroundSyncEnabled, long maxReportAddBatchRetry, Set whitelistedEvents) {
        this.dataSyncRetryInterval = dataSyncRetryInterval;
        this.periodicFlushTime = periodicFlushTime;
        this.eventBatchCount = eventBatchCount;
        this.blockedEvents = blockedEvents;
        this.flushEvents = flushEvents;
        this.userAttributeCacheTime = userAttributeCacheTime;
        this.blockedUniqueIdRegex = blockedUniqueIdRegex;
        this.gdprEvents = gdprEvents;
        this.isPeriodicFlushEnabled = isPeriodicFlushEnabled;
        this.blockedUserAttributes = blockedUserAttributes;
        this.backgroundSyncInterval = backgroundSyncInterval;
        this.eventCacheLimit = eventCacheLimit;
        this.isBackgroundSyncEnabled = isBackgroundSyncEnabled;
        this.maxReportAddBatchRetry = maxReportAddBatchRetry;
        this.whitelistedEvents = whitelistedEvents;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DataTrackingConfig)) {
            return false;
        }
        DataTrackingConfig that = (DataTrackingConfig) other;
        return dataSyncRetryInterval == that.dataSyncRetryInterval
                && periodicFlushTime == that.periodicFlushTime
                && eventBatchCount == that.eventBatchCount
                && blockedEvents.equals(that.blockedEvents)
                && flushEvents.equals(that.flushEvents)
                && userAttributeCacheTime == that.userAttributeCacheTime
                && blockedUniqueIdRegex.equals(that.blockedUniqueIdRegex)
                && gdprEvents.equals(that.gdprEvents)
                && isPeriodicFlushEnabled == that.isPeriodicFlushEnabled
                && blockedUserAttributes.equals(that.blockedUserAttributes)
                && backgroundSyncInterval == that.backgroundSyncInterval
                && eventCacheLimit == that.eventCacheLimit
                && isBackgroundSyncEnabled == that.isBackgroundSyncEnabled
                && maxReportAddBatchRetry == that.maxReportAddBatchRetry
                && whitelistedEvents.equals(that.whitelistedEvents);
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash = hash * 31 + Long.hashCode(dataSyncRetryInterval);
        hash = hash * 31 + Long.hashCode(periodicFlushTime);
        hash = hash * 31 + eventBatchCount;
        hash = hash * 31 + blockedEvents.hashCode();
        hash = hash * 31 + flushEvents.hashCode();
        hash = hash * 31 + Long.hashCode(userAttributeCacheTime);
        hash = hash * 31 + blockedUniqueIdRegex.hashCode();
        hash = hash * 31 + gdprEvents.hashCode();
        hash = hash * 31 + Boolean.hashCode(isPeriodicFlushEnabled);
        hash = hash * 31 + blockedUserAttributes.hashCode();
        hash = hash * 31 + Long.hashCode(backgroundSyncInterval);
        hash = hash * 31 + eventCacheLimit;
        hash = hash * 31 + Boolean.hashCode(isBackgroundSyncEnabled);
        hash = hash * 31 + Long.hashCode(maxReportAddBatchRetry);
        hash = hash * 31 + whitelistedEvents.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return "DataTrackingConfig(dataSyncRetryInterval=" + dataSyncRetryInterval + ", periodicFlushTime=" + periodicFlushTime + ", eventBatchCount=" + eventBatchCount + ", blockedEvents=" + blockedEvents + ", flushEvents=" + flushEvents + ", userAttributeCacheTime=" + userAttributeCacheTime + ", blockedUniqueIdRegex=" + blockedUniqueIdRegex + ", gdprEvents=" + gdprEvents + ", isPeriodicFlushEnabled=" + isPeriodicFlushEnabled + ", blockedUserAttributes=" + blockedUserAttributes + ", backgroundSyncInterval=" + backgroundSyncInterval + ", eventCacheLimit=" + eventCacheLimit + ", isBackgroundSyncEnabled=" + isBackgroundSyncEnabled + ", maxReportAddBatchRetry=" + maxReportAddBatchRetry + ", whitelistedEvents=" + whitelistedEvents + ")";
    }
}
