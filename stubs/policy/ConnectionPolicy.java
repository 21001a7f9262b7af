package policy;

import ratelimits.RateLimit;

/** Stand-in for Crashlytics' Settings: expiry, session and feature settings, on-demand limits, cache duration. */
public final class ConnectionPolicy {
    public final long expiresAtMillis;
    public final RateLimit sessionData;
    public final StalenessPolicy featureFlagData;
    public final double onDemandUploadRatePerMinute;
    public final double onDemandBackoffBase;
    public final int cacheDuration;

    public ConnectionPolicy(long expiresAtMillis, RateLimit sessionData, StalenessPolicy featureFlagData,
            double onDemandUploadRatePerMinute, double onDemandBackoffBase, int cacheDuration) {
        this.expiresAtMillis = expiresAtMillis;
        this.sessionData = sessionData;
        this.featureFlagData = featureFlagData;
        this.onDemandUploadRatePerMinute = onDemandUploadRatePerMinute;
        this.onDemandBackoffBase = onDemandBackoffBase;
        this.cacheDuration = cacheDuration;
    }

    public boolean isExpired(long currentTimeMillis) {
        return expiresAtMillis < currentTimeMillis;
    }
}
