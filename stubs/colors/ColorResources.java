package colors;

import android.content.Context;
import android.content.res.ColorStateList;

/** Stand-in for AppCompatResources.getColorStateList: the platform lookup. */
public final class ColorResources {
    private ColorResources() {
    }

    /**
     * Uses the platform lookup only, which needs API 23, while AppCompat's also serves older
     * releases.
     */
    public static ColorStateList getColorStateList(Context context, int resId) {
        return context.getColorStateList(resId);
    }
}
