package collections;

import java.util.Collections;
import java.util.Map;

/** The shared empty, read-only map (Kotlin's emptyMap()) under the name callers import. */
public final class NoEntriesMap {
    public static final Map INSTANCE = Collections.emptyMap();

    private NoEntriesMap() {
    }
}
