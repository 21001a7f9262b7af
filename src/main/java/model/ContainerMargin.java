/*
 * An immutable value type whose equality and hash depend only on the four numbers, so two margins
 * with the same sides are interchangeable as map keys.
 */
package model;

/** Margins of a container in pixels. The constructor order is left, right, top, bottom. */
public final class ContainerMargin {
    public final int left;
    public final int right;
    public final int top;
    public final int bottom;

    public ContainerMargin(int left, int right, int top, int bottom) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ContainerMargin)) return false;
        ContainerMargin other = (ContainerMargin) obj;
        return left == other.left && right == other.right && top == other.top && bottom == other.bottom;
    }

    @Override
    public int hashCode() {
        // Folds the sides in field order with multiplier 31: left 1, right 2, top 3, bottom 4
        // gives ((1*31+2)*31+3)*31+4 = 31810; large values wrap silently, which affects only the
        // hash.
        return ((left * 31 + right) * 31 + top) * 31 + bottom;
    }

    @Override
    public String toString() {
        return "ContainerMargin(left=" + left + ", right=" + right + ", top=" + top + ", bottom=" + bottom + ')';
    }
}
