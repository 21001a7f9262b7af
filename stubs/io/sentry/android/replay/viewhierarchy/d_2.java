package io.sentry.android.replay.viewhierarchy;

import android.graphics.Rect;

/** Stand-in for Sentry replay's text view-hierarchy node (shrunk name). */
public class d_2 extends e_2 {
    public final Object layout;
    public final int dominantColor;
    public final int paddingLeft;
    public final int paddingTop;
    public final float x;
    public final float y;
    public final int width;
    public final int height;
    public final int distance;
    public final e_2 parent;
    public final boolean shouldMask;
    public final boolean isImportantForContentCapture;
    public final boolean isVisible;
    public final Rect visibleRect;

    public d_2(Object layout, int dominantColor, int paddingLeft, int paddingTop, float x, float y, int width, int height, float elevation,
            int distance, e_2 parent, boolean shouldMask, boolean isImportantForContentCapture, boolean isVisible, Rect visibleRect) {
        this.layout = layout;
        this.dominantColor = dominantColor;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.c = elevation;
        this.distance = distance;
        this.parent = parent;
        this.shouldMask = shouldMask;
        this.isImportantForContentCapture = isImportantForContentCapture;
        this.isVisible = isVisible;
        this.visibleRect = visibleRect;
    }
}
