package app.inapp4;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import app.debuglog.ContextHelper;
import controller.ActivityTracker;
import logging.GlobalLogger;
import sdk.SdkInstance;

/**
 * The in-app module's activity-lifecycle observer for one instance, registered once on app open:
 * the resumed activity becomes the tracked one in front (a rotation of it goes to the
 * configuration-change handler), and a paused one stops being tracked.
 */
public final class InAppLifecycleHandler implements Application.ActivityLifecycleCallbacks {
    public final Context context;
    public final SdkInstance sdkInstance;
    public volatile boolean isRegistered;
    /** The resumed activity whose launch was posted, until it pauses. */
    static volatile java.lang.ref.WeakReference<Activity> launchedActivity = new java.lang.ref.WeakReference<>(null);

    public InAppLifecycleHandler(Context context, SdkInstance sdkInstance) {
        this.context = ContextHelper.toApplicationContext(context);
        this.sdkInstance = sdkInstance;
    }

    public synchronized void register() {
        if (isRegistered || !(context instanceof Application)) {
            return;
        }
        ((Application) context).registerActivityLifecycleCallbacks(this);
        isRegistered = true;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        try {
            ActivityTracker.registerActivity(activity);
            ConfigurationChangeHandler.getInstance().onConfigurationChanged(activity, sdkInstance);
            // The launch goes to the test in-app events of every instance (ActivityLaunchTask kind 0),
            // once per resume however many instances' handlers see it.
            if (launchedActivity.get() != activity) {
                launchedActivity = new java.lang.ref.WeakReference<>(activity);
                sdkInstance.taskHandler.executeRunnable(new nortavan.ActivityLaunchTask(activity, 0));
            }
        } catch (Throwable th) {
            GlobalLogger.log(sdkInstance.logger, 1, th, null, () -> "InApp_8.8.1_LifecycleHandler onResume() : ", 4);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        launchedActivity = new java.lang.ref.WeakReference<>(null);
        ActivityTracker.unregisterActivity(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
