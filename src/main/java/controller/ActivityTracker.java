package controller;

import android.app.Activity;
import java.lang.ref.WeakReference;

/**
 * The activity in front, as the in-app module sees it: set when an activity resumes, cleared when
 * it pauses. Its class name is the key of the per-screen in-app caches.
 */
public final class ActivityTracker {
    public static final ActivityTracker INSTANCE = new ActivityTracker();
    /** True between a pause and the next resume, while one activity replaces another. */
    public static volatile boolean isActivityChanging;
    private static volatile WeakReference<Activity> current = new WeakReference<>(null);

    private ActivityTracker() {
    }

    public static void registerActivity(Activity activity) {
        current = new WeakReference<>(activity);
        isActivityChanging = false;
    }

    public static void unregisterActivity(Activity activity) {
        if (current.get() == activity) {
            current = new WeakReference<>(null);
            isActivityChanging = true;
        }
    }

    public static Activity getCurrentActivity() {
        return current.get();
    }

    public static Activity getTopActivity() {
        return current.get();
    }

    /** The current activity's class name, or null without one. */
    public static String getCurrentActivityName() {
        Activity activity = current.get();
        return activity == null ? null : activity.getClass().getName();
    }
}
