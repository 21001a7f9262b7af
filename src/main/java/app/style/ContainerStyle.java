package app.style;

import model.Padding;

/** Style of a native in-app container: a view style with an optional shape and background image. */
public final class ContainerStyle extends ViewStyle {
    public final String shape;
    public final Image image;

    public ContainerStyle(Padding margin, double widthPercent, double heightPercent, String shape, Image image) {
        super(margin, widthPercent, heightPercent);
        this.shape = shape;
        this.image = image;
    }

    /** A container's image; size in dp. */
    public static final class Image {
        public final double size;

        public Image(double size) {
            this.size = size;
        }
    }
}
