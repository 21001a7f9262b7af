/*
 * An immutable record of three flags that say whether the advertising id, the Android id and the
 * DRM id may each be collected. It only carries and prints them.
 */
package device;

/** Which device identifiers may be collected: advertising id (GAID), Android id and DRM id. */
public final class IdentifierTrackingPreference {
    public final boolean isGaidTrackingEnabled;
    public final boolean isAndroidIdTrackingEnabled;
    public final boolean isDrmIdTrackingEnabled;

    public IdentifierTrackingPreference(boolean isGaidTrackingEnabled, boolean isAndroidIdTrackingEnabled, boolean isDrmIdTrackingEnabled) {
        this.isGaidTrackingEnabled = isGaidTrackingEnabled;
        this.isAndroidIdTrackingEnabled = isAndroidIdTrackingEnabled;
        this.isDrmIdTrackingEnabled = isDrmIdTrackingEnabled;
    }

    @Override
    public String toString() {
        // Prints all three flags in constructor order, for logs.
        return "IdentifierTrackingPreference(isGaidTrackingEnabled=" + isGaidTrackingEnabled + ", isAndroidIdTrackingEnabled="
                + isAndroidIdTrackingEnabled + ", isDrmIdTrackingEnabled=" + isDrmIdTrackingEnabled + ')';
    }
}
