package app.payload;

/** How an in-app image is drawn: the corner radius of its border. */
public final class ImageSpec {
    public final double borderRadius;

    public ImageSpec(double borderRadius) {
        this.borderRadius = borderRadius;
    }

    @Override
    public String toString() {
        return "ImageSpec(borderRadius=" + borderRadius + ')';
    }
}
