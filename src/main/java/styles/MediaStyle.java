package styles;

/** Size of an image or video widget of a native in-app, in dp. */
public final class MediaStyle {
    public final double width;
    public final double height;

    public MediaStyle(double width, double height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return "MediaStyle(width=" + width + ", height=" + height + ')';
    }
}
