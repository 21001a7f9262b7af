package Rb;

import java.util.Map;

import kotlin.collections.MapsKt;

/** Kotlin's empty map (kotlin.collections.EmptyMap) under its shrunk name: D. */
public final class s_2 {
    public static final Map D = MapsKt.emptyMap();

    private s_2() {
    }
}
