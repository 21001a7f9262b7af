package screen;

/** The screen a general in-app was last asked for: its name and orientation; (null, -1) is none. */
public final class ScreenData {
    public final String screenName;
    public final int orientation;

    public ScreenData(String screenName, int orientation) {
        this.screenName = screenName;
        this.orientation = orientation;
    }

    /** Bit 1 of mask leaves the name out (null), bit 2 the orientation (-1). */
    public ScreenData(String screenName, int orientation, int mask) {
        this((mask & 1) != 0 ? null : screenName, (mask & 2) != 0 ? -1 : orientation);
    }

    @Override
    public String toString() {
        return "ScreenData(screenName=" + screenName + ", orientation=" + orientation + ')';
    }
}
