package text;

import kotlin.text.StringsKt;

/** Kotlin's startsWith / contains under the name ProfileHelper uses. */
public final class StringSearch {
    private StringSearch() {
    }

    public static boolean startsWith(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}
