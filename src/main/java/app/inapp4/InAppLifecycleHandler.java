package app.inapp4;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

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

    public InAppLifecycleHandler(Context context, SdkInstance sdkInstance) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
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
        } catch (Throwable th) {
            GlobalLogger.log(sdkInstance.logger, 1, th, null, () -> "InApp_8.8.1_LifecycleHandler onResume() : ", 4);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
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
