/*
 * A value type for the host app's version name and code, with equality and hashing over both
 * fields.
 */
package app.info;

import java.util.Objects;

/** The host app's version, as sent with the integrated-modules batch meta. */
public final class AppMeta {
    public final String versionName;
    public final int versionCode;

    public AppMeta(String versionName, int versionCode) {
        this.versionName = versionName;
        this.versionCode = versionCode;
    }

    @Override
    public boolean equals(Object other) {
        // Objects.equals makes two null names equal, so AppMeta(null, 5) equals another
        // AppMeta(null, 5).
        return this == other || other instanceof AppMeta && versionCode == ((AppMeta) other).versionCode
                && Objects.equals(versionName, ((AppMeta) other).versionName);
    }

    @Override
    public int hashCode() {
        // A null name hashes to 0, so AppMeta(null, 5) hashes to 0 * 31 + 5 = 5.
        return Objects.hashCode(versionName) * 31 + versionCode;
    }

    @Override
    public String toString() {
        return "AppMeta(versionName=" + versionName + ", versionCode=" + versionCode + ')';
    }
}
