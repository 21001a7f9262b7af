package platform;

/** Stand-in for media3's Util constants: the device's SDK level. */
public final class DeviceInfo {
    public static final int sdkLevel = android.os.Build.VERSION.SDK_INT;

    private DeviceInfo() {
    }
}
