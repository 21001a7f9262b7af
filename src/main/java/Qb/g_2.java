package Qb;

/** kotlin.Pair under its shrunk name: D = first, E = second. */
public final class g_2 {
    public final Object D;
    public final Object E;

    public g_2(Object first, Object second) {
        this.D = first;
        this.E = second;
    }

    public kotlin.Pair<Object, Object> toPair() {
        return new kotlin.Pair<>(D, E);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof g_2 && java.util.Objects.equals(D, ((g_2) other).D) && java.util.Objects.equals(E, ((g_2) other).E);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(D, E);
    }

    @Override
    public String toString() {
        return "(" + D + ", " + E + ")";
    }
}
