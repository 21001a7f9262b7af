package mc;

import kotlin.text.StringsKt;

/** Kotlin's string functions (kotlin.text.StringsKt) under their shrunk name. */
public final class h_2 {
    private h_2() {
    }

    /** isBlank. */
    public static boolean Y(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** lastIndexOf(text, part) in its compiled $default shape (receiver second). */
    public static int b0(String part, CharSequence text, int mask) {
        return StringsKt.lastIndexOf(text, part, StringsKt.getLastIndex(text), false);
    }
}
