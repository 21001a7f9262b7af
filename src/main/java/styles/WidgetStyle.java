package styles;

/** Style of a native in-app widget: its size in percent of the container. */
public final class WidgetStyle {
    public final double width;
    public final double height;

    public WidgetStyle(double width, double height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return "WidgetStyle(width=" + width + ", height=" + height + ')';
    }
}
