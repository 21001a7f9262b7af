/*
 * Decides rootedness from file, package and build-property lookups, stopping at the first hit.
 */
package A0;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;

/**
 * Stand-in for the RootBeer root-check library under its shrunk name: E = logging on, i() =
 * isRooted. It runs the library's Java checks (test-keys build, su and magisk binaries, root
 * management apps, dangerous system properties); the native check is not available here.
 */
public final class t_2 {
    private static final String[] BINARY_PATHS = {"/data/local/", "/data/local/bin/", "/data/local/xbin/",
            "/sbin/", "/su/bin/", "/system/bin/", "/system/bin/.ext/", "/system/bin/failsafe/",
            "/system/sd/xbin/", "/system/usr/we-need-root/", "/system/xbin/", "/cache/", "/data/", "/dev/"};
    private static final String[] ROOT_APPS = {"com.noshufou.android.su", "com.noshufou.android.su.elite",
            "eu.chainfire.supersu", "com.koushikdutta.superuser", "com.thirdparty.superuser",
            "com.yellowes.su", "com.topjohnwu.magisk", "com.kingroot.kinguser", "com.kingo.root",
            "com.smedialink.oneclickroot", "com.zhiqupk.root.global", "com.alephzain.framaroot"};

    public final int kind;
    public final Context context;
    public boolean E = true;

    public t_2(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    /**
     * Unlike RootBeer's isRooted, this skips the native, which-su and read-write mount checks, so
     * it may return false where the library returns true.
     */
    public boolean i() {
        return hasRootApps() || hasBinary("su") || hasBinary("magisk") || hasDangerousProps() || hasTestKeys();
    }

    private boolean hasTestKeys() {
        String tags = Build.TAGS;
        return tags != null && tags.contains("test-keys");
    }

    private boolean hasBinary(String name) {
        for (String path : BINARY_PATHS) {
            if (new File(path, name).exists()) {
                return true;
            }
        }
        return false;
    }

    private boolean hasRootApps() {
        PackageManager pm = context.getPackageManager();
        for (String pkg : ROOT_APPS) {
            try {
                pm.getPackageInfo(pkg, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        return false;
    }

    private boolean hasDangerousProps() {
        return "1".equals(property("ro.debuggable")) || "0".equals(property("ro.secure"));
    }

    private static String property(String key) {
        try {
            return (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }
}
