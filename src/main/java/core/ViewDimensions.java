/*
 * Holds a mutable pixel size with value equality over its width and height.
 */
package core;

/** A width and height in pixels. Mutable: layout code adjusts it in place. */
public final class ViewDimensions {
    public int width;
    public int height;

    public ViewDimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ViewDimensions)) return false;
        ViewDimensions other = (ViewDimensions) obj;
        return width == other.width && height == other.height;
    }

    @Override
    public int hashCode() {
        // Computes width*31+height, so 100x200 gives 3300. Changing a field while the object is a
        // hash key changes its hash.
        return width * 31 + height;
    }

    @Override
    public String toString() {
        return "ViewDimensions(width=" + width + ", height=" + height + ')';
    }
}
