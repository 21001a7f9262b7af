package collections;

import java.util.Collections;
import java.util.List;

/** The shared empty, read-only list (Kotlin's emptyList()) under the name callers import. */
public final class NoItemsList {
    public static final List INSTANCE = Collections.emptyList();

    private NoItemsList() {
    }
}
