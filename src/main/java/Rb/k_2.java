package Rb;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's collection builders under their shrunk name: r0 = listOf(elements). */
public final class k_2 {
    private k_2() {
    }

    public static List r0(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
