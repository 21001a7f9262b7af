package collections;

import java.util.Collections;
import java.util.Set;

/** The shared empty, read-only set (Kotlin's emptySet()) under the name callers import. */
public final class NoItemsSet {
    public static final Set INSTANCE = Collections.emptySet();

    private NoItemsSet() {
    }
}
