// Stand-in for Material's AbsoluteCornerSize: a corner size of a fixed number of pixels.
package app.profile;

public final class FixedCornerSize {
    public final float size;

    public FixedCornerSize(float size) {
        this.size = size;
    }
}
