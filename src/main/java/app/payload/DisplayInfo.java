package app.payload;

import core.ViewDimensions;

/** The device's display: its full size and the status and navigation bar heights (px). */
public final class DisplayInfo {
    public final ViewDimensions screenSize;
    public final int statusBarHeight;
    public final int navigationBarHeight;

    public DisplayInfo(ViewDimensions screenSize, int statusBarHeight, int navigationBarHeight) {
        this.screenSize = screenSize;
        this.statusBarHeight = statusBarHeight;
        this.navigationBarHeight = navigationBarHeight;
    }

    @Override
    public String toString() {
        return "DisplayInfo(screenSize=" + screenSize + ", statusBarHeight=" + statusBarHeight + ", navigationBarHeight=" + navigationBarHeight + ')';
    }
}
