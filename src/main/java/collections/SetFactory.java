package collections;

import java.util.Set;
import kotlin.collections.SetsKt;

/** Kotlin's setOf under the name RichPushUtils uses. */
public final class SetFactory {
    private SetFactory() {
    }

    public static <T> Set<T> singletonSet(T element) {
        return SetsKt.setOf(element);
    }
}
