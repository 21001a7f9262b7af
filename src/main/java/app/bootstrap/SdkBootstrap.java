package app.bootstrap;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import app.push.PushHandler;
import io.sentry.android.core.x_2;
import logging.GlobalLogger;
import provider.SharedStorage;
import sdk.SdkInstance;
import sdk.SdkInstanceManager;

/**
 * Hooks the started SDK into the app's activity lifecycle, once per process: each activity start
 * goes to every instance's session handler (traffic source of the app open), and the app coming to
 * the foreground is an app open for every instance.
 */
public final class SdkBootstrap implements Application.ActivityLifecycleCallbacks {
    private static SdkBootstrap attached;

    private final Context context;
    private int startedActivities;

    private SdkBootstrap(Context context) {
        this.context = context;
    }

    public static synchronized void attach(Application application) {
        if (attached != null) {
            return;
        }
        attached = new SdkBootstrap(application.getApplicationContext());
        application.registerActivityLifecycleCallbacks(attached);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        boolean appOpen = startedActivities++ == 0;
        if (appOpen) {
            // Reports: foreground from now on, with the periodic flush running.
            flags.FeatureFlags.isForeground = true;
            reports.ReportsManager.schedulePeriodicFlushIfRequired(context);
        }
        Intent intent = activity.getIntent();
        x_2 activityData = new x_2(activity.getClass().getName(), intent != null ? intent.getData() : null,
                intent != null ? intent.getExtras() : null);
        for (SdkInstance sdkInstance : SdkInstanceManager.getAll().values()) {
            // The in-app observer is registered here, on the main thread, so that it sees the
            // resume of the activity that opens the app (onAppLaunched then finds it registered).
            if (appOpen && modules.InAppManager.handler != null) {
                app.inapp4.SdkRegistry.getLifecycleHandler(context, sdkInstance).register();
            }
            sdkInstance.taskHandler.executeRunnable(() -> {
                SharedStorage.getSessionHandler(context, sdkInstance).onActivityStart(activityData);
                if (appOpen) {
                    GlobalLogger.log(sdkInstance.logger, 3, null, null, () -> "SdkBootstrap : app opened", 4);
                    new PushHandler(sdkInstance, 1).onAppLaunched(context);
                    // Housekeeping on app open: expired messages, in-apps and campaigns go.
                    SharedStorage.getRepository(context, sdkInstance).deleteExpiredData();
                    // The advertising id and limit-ad-tracking setting, when ad-id tracking is on.
                    new PushHandler(sdkInstance, 1).syncDeviceIdentifiers(context);
                    // The daily re-check of the notification permission.
                    new PushHandler(sdkInstance, 1).trackNotificationPermission(context);
                }
            });
            // An activity opened by a push click shows the push's coupon dialog (on the main thread).
            app.moengage.support.MoEUtils.INSTANCE.showCouponDialog(activity, sdkInstance);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedActivities > 0) {
            startedActivities--;
            if (startedActivities == 0) {
                // Reports: the app went to background; stop the flush, schedule the background sync.
                flags.FeatureFlags.isForeground = false;
                reports.ReportsManager.onAppClose(context);
                lifecycle.BackgroundListeners.onAppBackground(context);
                for (SdkInstance sdkInstance : SdkInstanceManager.getAll().values()) {
                    sdkInstance.taskHandler.executeRunnable(() -> SharedStorage.getSessionHandler(context, sdkInstance).onAppClose());
                    sdkInstance.taskHandler.executeRunnable(() -> new PushHandler(sdkInstance, 1).flushPendingTasks(context));
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
