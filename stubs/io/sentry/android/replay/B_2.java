package io.sentry.android.replay;

import java.lang.reflect.Field;

/**
 * Stand-in for Sentry replay's WindowManagerSpy (shrunk name): b the platform's
 * WindowManagerGlobal, c its accessible "mViews" field; each null when not reachable.
 */
public final class B_2 {
    public static final Object b = kotlin.LazyKt.lazy(() -> {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            return global.getMethod("getInstance").invoke(null);
        } catch (Throwable t) {
            return null;
        }
    });

    public static final Object c = kotlin.LazyKt.lazy(() -> {
        try {
            Field field = Class.forName("android.view.WindowManagerGlobal").getDeclaredField("mViews");
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    });

    private B_2() {
    }
}
