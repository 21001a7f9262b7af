package app.appmeta;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** The app's version: its version code and name, as the package manager reports them. */
public final class AppInfo {
    public final int versionCode;
    public final String versionName;

    public AppInfo(int versionCode, String versionName) {
        this.versionCode = versionCode;
        this.versionName = versionName;
    }

    /** The app's version; code 0 and an empty name when the package manager does not know the app. */
    public static AppInfo of(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return new AppInfo((int) info.getLongVersionCode(), info.versionName == null ? "" : info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            return new AppInfo(0, "");
        }
    }
}
