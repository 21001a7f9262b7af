package runnables;

import android.app.Application;

import androidx.core.app.ActivityRecreator;

/**
 * Main-thread steps of an activity recreation: kind 25 hands the recreating activity's token to
 * the lifecycle callbacks (first); kind 26 unregisters the callbacks (second) from the application
 * (first).
 */
public final class DispatchingRunnable implements Runnable {
    public final Object first;
    public final int kind;
    public final Object second;

    public DispatchingRunnable(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind == 25) {
            ((ActivityRecreator.LifecycleCheckCallbacks) first).currentlyRecreatingToken = second;
        } else {
            ((Application) first).unregisterActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) second);
        }
    }
}
