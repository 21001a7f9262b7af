package Uc;

/** okio.Path under its shrunk name. */
public final class l {
    public final okio.Path path;

    public l(okio.Path path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof l && path.equals(((l) other).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path.toString();
    }
}
