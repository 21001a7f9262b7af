package styles;

/** Style of a native in-app container: its size in percent of the screen. */
public final class ContainerStyle {
    public final double width;
    public final double height;

    public ContainerStyle(double width, double height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return "ContainerStyle(width=" + width + ", height=" + height + ')';
    }
}
