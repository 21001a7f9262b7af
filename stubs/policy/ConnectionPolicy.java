package policy;

import ratelimits.RateLimit;
import settings.Settings;

/** Stand-in for Crashlytics' Settings under the name the media helper uses (see settings.Settings). */
public final class ConnectionPolicy extends Settings {
    public ConnectionPolicy(long expiresAtMillis, RateLimit sessionData, StalenessPolicy featureFlagData,
            double onDemandUploadRatePerMinute, double onDemandBackoffBase, int onDemandBackoffStepDurationSeconds) {
        super(expiresAtMillis, sessionData, featureFlagData, onDemandUploadRatePerMinute, onDemandBackoffBase,
                onDemandBackoffStepDurationSeconds);
    }
}
