package Rb;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's collection functions (kotlin.collections.CollectionsKt) under their shrunk name. */
public final class j_2 {
    private j_2() {
    }

    /** joinToString(separator, prefix, postfix, ...) in its compiled $default shape; null parts take Kotlin's defaults. */
    public static String I0(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Object transform, int mask) {
        return CollectionsKt.joinToString(items, separator == null ? ", " : separator, prefix == null ? "" : prefix,
                postfix == null ? "" : postfix, -1, "...", (kotlin.jvm.functions.Function1) transform);
    }

    /** plus: the items of first followed by those of second. */
    public static List M0(Collection first, Iterable second) {
        return CollectionsKt.plus(first, second);
    }

    /** toList. */
    public static List S0(Iterable items) {
        return CollectionsKt.toList(items);
    }
}
