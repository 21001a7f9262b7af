package flags;

/** Process-wide flags. */
public final class FeatureFlags {
    /** Whether the app is a debuggable build; set at SDK init. */
    public static volatile boolean isDebugBuild;

    private FeatureFlags() {
    }
}
