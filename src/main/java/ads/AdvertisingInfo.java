/*
 * Holds an advertising id with its limit-ad-tracking flag stored as an int; only the value 1
 * counts as limited.
 */
package ads;

/** The device's advertising id and its limit-ad-tracking setting (1 limited, 0 not). */
public final class AdvertisingInfo {
    public final String id;
    public final int limitAdTracking;

    public AdvertisingInfo(String id, int limitAdTracking) {
        this.id = id;
        this.limitAdTracking = limitAdTracking;
    }

    public boolean isLimitAdTrackingEnabled() {
        // Any other value, e.g. 0 or 2, reads as not limited.
        return limitAdTracking == 1;
    }

    @Override
    public String toString() {
        return "AdvertisingInfo(id=" + id + ", limitAdTracking=" + limitAdTracking + ")";
    }
}
