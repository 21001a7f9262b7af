package mc;

import kotlin.text.StringsKt;

/** Kotlin's string prefix check (kotlin.text.StringsKt.startsWith) under its shrunk name. */
public final class p_2 {
    private p_2() {
    }

    public static boolean O(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }
}
