package Rb;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Kotlin's mapOf(pair) (kotlin.collections.MapsKt) under its shrunk name: t. */
public final class w_2 {
    private w_2() {
    }

    public static Map t(Pair pair) {
        return MapsKt.mapOf(pair);
    }
}
