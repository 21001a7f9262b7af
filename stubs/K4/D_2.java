package K4;

/** Stand-in for Play services' Preconditions (shrunk name): e = checkNotEmpty. */
public final class D_2 {
    private D_2() {
    }

    /** h = checkNotNull: the value, or a NullPointerException with the message. */
    public static <T> T h(T value, Object errorMessage) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return value;
    }

    public static String e(String value, Object errorMessage) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
        return value;
    }
}
