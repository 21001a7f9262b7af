// Stand-in for Material's Preconditions: argument checks that throw on a bad value.
package checks;

public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static void checkArgument(String message, boolean condition) {
        if (!condition) throw new IllegalArgumentException(message);
    }

    public static int checkNonNegative(int value) {
        if (value < 0) throw new IllegalArgumentException("value must be non-negative: " + value);
        return value;
    }
}
