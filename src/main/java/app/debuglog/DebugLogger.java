package app.debuglog;

import android.util.Log;
import app.actions.ClassExistenceCheck;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Locale;
import java.util.Set;
import z3.E_2;

/**
 * A merged class. As an instance it checks whether optional classes can be loaded; its static log
 * writes a formatted debug line for a logging behavior when that behavior is enabled.
 */
public final class DebugLogger {
    /** Behaviors whose lines are written. */
    public static final Set<E_2> enabledBehaviors = Collections.synchronizedSet(EnumSet.of(E_2.APP_EVENTS));

    public final int kind;

    public DebugLogger(int kind) {
        this.kind = kind;
    }

    public boolean areClassesAvailable(String[] classNames) {
        return new ClassExistenceCheck(kind).areClassesPresent(classNames);
    }

    public static void log(E_2 behavior, String tag, String format, Object... args) {
        if (enabledBehaviors.contains(behavior)) {
            Log.d(tag, String.format(Locale.US, format, args));
        }
    }
}
