package buildinfo;

import android.os.Build;

/** Facts of the device build: level = its API level. */
public final class BuildFlags {
    public static final int level = Build.VERSION.SDK_INT;

    private BuildFlags() {
    }
}
