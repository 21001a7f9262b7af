/*
 * An immutable value type of four percentage spacings, with equality and hashing defined over all
 * four sides together.
 */
package model;

/** Spacing on each side as a percentage of the device width (left, right) or height (top, bottom). */
public final class Padding {
    public final double left;
    public final double right;
    public final double top;
    public final double bottom;

    public Padding(double left, double right, double top, double bottom) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Padding)) return false;
        Padding other = (Padding) obj;
        // Primitive == makes 0.0 equal -0.0, and a side holding NaN makes two separately built
        // paddings unequal, though an instance still equals itself through the identity check.
        return left == other.left && right == other.right && top == other.top && bottom == other.bottom;
    }

    @Override
    public int hashCode() {
        // Hashes the four doubles in left, right, top, bottom order, so swapping two sides usually
        // changes the hash.
        return java.util.Arrays.hashCode(new double[]{left, right, top, bottom});
    }

    @Override
    public String toString() {
        return "Padding(left=" + left + ", right=" + right + ", top=" + top + ", bottom=" + bottom + ')';
    }
}
