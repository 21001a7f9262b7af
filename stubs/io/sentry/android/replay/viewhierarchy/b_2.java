package io.sentry.android.replay.viewhierarchy;

import android.graphics.Rect;

/** Stand-in for Sentry replay's generic view-hierarchy node (shrunk name). */
public class b_2 extends e_2 {
    public final int width;
    public final int height;
    public final e_2 parent;
    public final boolean shouldMask;
    public final Rect visibleRect;

    public b_2(int width, int height, float elevation, e_2 parent, boolean shouldMask, Rect visibleRect) {
        this.width = width;
        this.height = height;
        this.c = elevation;
        this.parent = parent;
        this.shouldMask = shouldMask;
        this.visibleRect = visibleRect;
    }
}
