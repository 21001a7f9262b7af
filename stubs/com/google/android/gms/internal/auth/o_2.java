package com.google.android.gms.internal.auth;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Stand-in for AppCompatResources.getDrawable (h): the platform lookup. */
public final class o_2 {
    private o_2() {
    }

    public static Drawable h(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
