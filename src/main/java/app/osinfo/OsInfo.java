package app.osinfo;

/** The platform an event comes from: the OS name and the SDK's OS type. */
public final class OsInfo {
    public final String os;
    public final String osType;

    public OsInfo(String os, String osType) {
        this.os = os;
        this.osType = osType;
    }
}
