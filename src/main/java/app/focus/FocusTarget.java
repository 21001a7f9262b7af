package app.focus;

/** The view that takes the focus next from an in-app view, in a direction (TV navigation). */
public final class FocusTarget {
    public final String direction;
    public final int viewId;

    public FocusTarget(String direction, int viewId) {
        this.direction = direction;
        this.viewId = viewId;
    }

    @Override
    public String toString() {
        return "FocusTarget(direction=" + direction + ", viewId=" + viewId + ")";
    }
}
