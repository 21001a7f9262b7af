package settings;

/** Stand-in for Crashlytics' feature flags (collect reports, ANRs, build ids; shrunk fourth argument). */
public class FeatureFlags {
    public final boolean collectReports;
    public final boolean collectAnrs;
    public final boolean collectBuildIds;
    public final int kind;

    public FeatureFlags(boolean collectReports, boolean collectAnrs, boolean collectBuildIds, int kind) {
        this.collectReports = collectReports;
        this.collectAnrs = collectAnrs;
        this.collectBuildIds = collectBuildIds;
        this.kind = kind;
    }
}
