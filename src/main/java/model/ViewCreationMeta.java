package model;

import core.ViewDimensions;

/**
 * Device facts an in-app view is built for: the device size, the status bar height, and the
 * offset kept free for the navigation bar (at the bottom in portrait, at the side in landscape).
 */
public final class ViewCreationMeta {
    public final ViewDimensions deviceDimensions;
    public final int statusBarHeight;
    public final int landscapeOffset;

    public ViewCreationMeta(ViewDimensions deviceDimensions, int statusBarHeight, int landscapeOffset) {
        this.deviceDimensions = deviceDimensions;
        this.statusBarHeight = statusBarHeight;
        this.landscapeOffset = landscapeOffset;
    }

    /** The device size (read as `dimension` by the layout math). */
    public ViewDimensions getDimension() {
        return deviceDimensions;
    }

    /** The height taken from the content area (read as `extraHeight` by the layout math). */
    public int getExtraHeight() {
        return statusBarHeight;
    }

    @Override
    public String toString() {
        return "ViewCreationMeta(deviceDimensions=" + deviceDimensions + ", statusBarHeight=" + statusBarHeight + ", landscapeOffset=" + landscapeOffset + ')';
    }
}
