package io.sentry.android.replay.viewhierarchy;

import android.graphics.Rect;

/** Stand-in for Sentry replay's image view-hierarchy node (shrunk name): the generic node's fields. */
public class c_2 extends b_2 {
    public c_2(int width, int height, float elevation, e_2 parent, boolean shouldMask, Rect visibleRect) {
        super(width, height, elevation, parent, shouldMask, visibleRect);
    }
}
