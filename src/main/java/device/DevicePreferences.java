package device;

/** The user's device-level choice: whether data tracking is opted out. */
public final class DevicePreferences {
    public final boolean isDataTrackingOptedOut;

    public DevicePreferences(boolean isDataTrackingOptedOut) {
        this.isDataTrackingOptedOut = isDataTrackingOptedOut;
    }

    @Override
    public String toString() {
        return "DevicePreferences(isDataTrackingOptedOut=" + isDataTrackingOptedOut + ')';
    }
}
