package app.obvilix;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** Rich-push template types with a timer, and the manufacturers (upper case) that get the lower value. */
public final class PushConstants {
    public static final Set<String> collapsedTypes = Collections.unmodifiableSet(new LinkedHashSet<>(java.util.Arrays.asList("timer", "timerWithProgressbar")));
    public static final Set<String> expandedTypes = Collections.unmodifiableSet(new LinkedHashSet<>(java.util.Arrays.asList("timer", "timerWithProgressbar")));
    /** Device makers known to restrict background work. */
    public static final Set<String> manufacturers = Collections.unmodifiableSet(new LinkedHashSet<>(java.util.Arrays.asList("XIAOMI", "OPPO", "VIVO", "REALME", "ONEPLUS", "HUAWEI")));

    private PushConstants() {
    }
}
