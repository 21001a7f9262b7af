package T3;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** Stand-in for the Facebook SDK's crash shield (shrunk name): b = isObjectCrashing, a = handleThrowable. */
public final class a_2 {
    private static final Set<Object> crashing = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private a_2() {
    }

    public static boolean b(Object object) {
        return crashing.contains(object);
    }

    public static void a(Throwable throwable, Object object) {
        crashing.add(object);
    }
}
