package flags;

/** Process-wide flags. */
public final class FeatureFlags {
    /** Whether the app is a debuggable build; set at SDK init. */
    public static volatile boolean isDebugBuild;

    /** Whether requests carry the authorization (JWT) header; set from the init config at SDK init. */
    public static volatile boolean authorizationEnabled;

    /** Whether the app is in the foreground; kept up to date by the app-lifecycle observer. */
    public static volatile boolean isForeground;

    /** Whether the delayed push-token sync may be scheduled. */
    public static volatile boolean isEnabled = true;

    private FeatureFlags() {
    }
}
