// Stand-in for the Facebook SDK crash shield: turns off a class whose code has thrown.
package crashshield;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class CrashShield {
    private static final Set<Class<?>> disabled = Collections.synchronizedSet(new HashSet<>());

    private CrashShield() {
    }

    public static boolean isDisabled(Class<?> type) {
        return disabled.contains(type);
    }

    public static void handleThrowable(Throwable error, Class<?> type) {
        disabled.add(type);
    }
}
