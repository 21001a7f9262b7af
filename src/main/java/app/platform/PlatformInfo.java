/*
 * Holds the platform a request comes from and its version as a value. Two instances are equal when
 * both strings match, with nulls counting as equal to each other. The hash combines the hashes of
 * the two strings.
 */
package app.platform;

import java.util.Objects;

/** The platform a request comes from (for example "ANDROID", or a plugin host) and its version. */
public final class PlatformInfo {
    public final String platformType;
    public final String platformVersion;

    public PlatformInfo(String platformType, String platformVersion) {
        this.platformType = platformType;
        this.platformVersion = platformVersion;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof PlatformInfo && Objects.equals(platformType, ((PlatformInfo) obj).platformType)
                && Objects.equals(platformVersion, ((PlatformInfo) obj).platformVersion));
    }

    @Override
    public int hashCode() {
        // Either field may be null, since Objects.hashCode gives 0 for null, so PlatformInfo(null,
        // null) hashes to 0 and PlatformInfo(null, "1") hashes to "1".hashCode().
        return Objects.hashCode(platformType) * 31 + Objects.hashCode(platformVersion);
    }

    @Override
    public String toString() {
        return "PlatformInfo(platformType=" + platformType + ", platformVersion=" + platformVersion + ')';
    }
}
