package appinfo;

import android.content.Context;
import android.content.pm.PackageInfo;

import app.info.AppMeta;

/**
 * The host app's version, and the hashed DRM id once it has been generated in this process (the
 * core repository fills it).
 */
public final class AppInfoProvider {
    public static volatile String cachedDrmId;

    private AppInfoProvider() {
    }

    /** The app's version name and code; ("", 0) when the package manager cannot tell. */
    public static AppMeta appInfo(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return new AppMeta(info.versionName != null ? info.versionName : "", info.versionCode);
        } catch (Throwable t) {
            return new AppMeta("", 0);
        }
    }
}
