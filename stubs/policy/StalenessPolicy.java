package policy;

/** Stand-in for Crashlytics' feature flags settings. */
public final class StalenessPolicy {
    public final boolean collectReports;
    public final boolean collectAnrs;
    public final boolean collectBuildIds;
    public final int version;

    public StalenessPolicy(boolean collectReports, boolean collectAnrs, boolean collectBuildIds, int version) {
        this.collectReports = collectReports;
        this.collectAnrs = collectAnrs;
        this.collectBuildIds = collectBuildIds;
        this.version = version;
    }
}
