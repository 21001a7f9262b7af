package u2;

/** kotlin.comparisons compareValues under its shrunk name (nulls first). */
public final class y_2 {
    private y_2() {
    }

    public static int c(Comparable first, Comparable second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(first, second);
    }
}
