package K4;

/** Stand-in for Play services' Preconditions (shrunk name): e = checkNotEmpty. */
public final class D_2 {
    private D_2() {
    }

    public static String e(String value, Object errorMessage) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
        return value;
    }
}
