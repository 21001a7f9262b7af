package checks;

/** Argument checks for text-view metrics. */
public final class ValueChecks {
    private ValueChecks() {
    }

    /** Returns the value; a negative one is refused. */
    public static int requireValid(int value) {
        if (value < 0) {
            throw new IllegalArgumentException("value must be non-negative: " + value);
        }
        return value;
    }
}
