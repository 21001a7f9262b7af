package policy;

import settings.FeatureFlags;

/** Stand-in for Crashlytics' feature flags settings under the name the media helper uses (see FeatureFlags). */
public final class StalenessPolicy extends FeatureFlags {
    public StalenessPolicy(boolean collectReports, boolean collectAnrs, boolean collectBuildIds, int version) {
        super(collectReports, collectAnrs, collectBuildIds, version);
    }
}
