// Stand-in for androidx.core's ViewCompat: its per-view map of accessibility delegates.
package compat;

import java.util.WeakHashMap;

public final class ViewTagHelper {
    private ViewTagHelper() {
    }

    public static final WeakHashMap viewMap = new WeakHashMap();
}
