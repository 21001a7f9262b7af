package strings;

/** Kotlin's string concatenation under the name ProfileHelper uses. */
public final class Joiner {
    private Joiner() {
    }

    public static String join(String first, Object second) {
        return first + second;
    }
}
