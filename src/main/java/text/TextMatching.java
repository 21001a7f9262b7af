package text;

import kotlin.text.StringsKt;

/** Kotlin's text searches (kotlin.text.StringsKt) as the string-array evaluator calls them. */
public final class TextMatching {
    private TextMatching() {
    }

    public static boolean containsText(String text, String part, boolean ignoreCase) {
        return StringsKt.contains(text, part, ignoreCase);
    }

    public static boolean startsWithText(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }
}
