/*
 * Runs one of two jobs, chosen by kind, for the activity it was built with. Kind 0 goes through
 * every registered SDK instance. Where that instance's in-app config is not enabled, it reloads
 * the stored test in-app data into the state holder's nudge cache. It then builds an
 * ACTIVITY_LAUNCHED tracking event with the user identity and hands it to that instance's event
 * processor, which queues it as a task. Any other kind recreates the activity: directly on API 28
 * and up, below that through reflective handles held by ActivityRecreator, and with a plain
 * recreate() whenever that path cannot be used.
 */
package nortavan;

import inappcore.InAppLogMessages;
import app.inapp4.InAppUtils;
import app.inapp4.SdkRegistry;

import app.parser.DispatchingLambda;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;

import androidx.core.app.ActivityRecreator;

import runnables.DispatchingRunnable;

import inapp.InAppStateHolder;
import inapp.InAppRepository;

import testinappmodel.NortaVanData;
import testinappmodel.NortaVanTrackingData;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collection;

import measurement.SdkLogger;

import sdk.SdkInstanceManager;

import logging.GlobalLogger;
import logging.LogInstance;

import sdk.SdkInstance;

public final class ActivityLaunchTask implements Runnable {
    public final Activity activity;
    public final int kind;

    public ActivityLaunchTask(Activity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Activity activity = this.activity;
        // Kind 0 tracks the activity launch for test in-apps, any other kind recreates the activity.
        switch (this.kind) {
            case 0:
                try {
                    // The catch sits outside the loop, so a throwable from one instance also skips
                    // every instance after it.
                    for (SdkInstance sdkInstance : (Collection<SdkInstance>) SdkInstanceManager.getAll().values()) {
                        if (!SdkRegistry.getInstanceState(sdkInstance).inAppConfig.isEnabled()) {
                            GlobalLogger.log(sdkInstance.logger, 0, null, null, NortaVanLogMessage.metaSyncPendingLog, 7);
                            InAppRepository inAppRepository = SdkRegistry.getInAppRepository(activity, sdkInstance);
                            InAppStateHolder inAppStateHolder = SdkRegistry.getInAppStateHolder(sdkInstance);
                            Object orientations = InAppUtils.orientationsByIndex;
                            SdkLogger.log(0, null, null, InAppLogMessages.META_SYNC_PENDING, 7);
                            // Whatever getNortaVanData returns replaces the nudge cache, so a null
                            // result clears it.
                            NortaVanData nortaVanData = inAppRepository.getNortaVanData();
                            inAppStateHolder.nudgeCache = nortaVanData;
                        }
                        GlobalLogger.log(sdkInstance.logger, 0, null, null, NortaVanLogMessage.activityLaunchedLog, 7);
                        // ACTIVITY_LAUNCHED matches none of the branches in
                        // shouldTrackNortaVanEvent, so that check returns true for it whatever the
                        // campaign.
                        NortaVanTrackingData nortaVanTrackingData = new NortaVanTrackingData("ACTIVITY_LAUNCHED", InAppUtils.getUserIdentity(sdkInstance));
                        GlobalLogger.log(sdkInstance.logger, 0, null, null, new DispatchingLambda(15, nortaVanTrackingData), 7);
                        // processNortaVanEvent only submits a task, so this loop finishes before
                        // any event is tracked.
                        SdkRegistry.getNortaVanEventProcessor(sdkInstance).processNortaVanEvent(nortaVanTrackingData);
                    }
                    return;
                } catch (Throwable error) {
                    LogInstance logInstance = GlobalLogger.defaultLogger;
                    SdkLogger.log(1, error, null, NortaVanLogMessage.activityLaunchErrorLog, 4);
                    return;
                }
            default:
                if (activity.isFinishing()) {
                    return;
                }
                // From API 28 the reflective path is skipped and recreate() is called directly.
                if (Build.VERSION.SDK_INT >= 28) {
                    Class threadClass = ActivityRecreator.activityThreadClass;
                    activity.recreate();
                    return;
                }
                Class cls = ActivityRecreator.activityThreadClass;
                int sdkInt = Build.VERSION.SDK_INT;
                // Below API 28, a plain recreate() is used when API 26 or 27 lacks the relaunch
                // method, or when neither performStopActivity method was found. For example, API
                // 27 with a null relaunch method, or API 24 with both stop methods null, falls
                // back at once.
                boolean needsRelaunch = sdkInt == 26 || sdkInt == 27;
                Method relaunchMethod = ActivityRecreator.requestRelaunchActivityMethod;
                if ((needsRelaunch && relaunchMethod == null) || (ActivityRecreator.performStopActivity2ParamsMethod == null && ActivityRecreator.performStopActivity3ParamsMethod == null)) {
                    activity.recreate();
                    return;
                }
                Field field = ActivityRecreator.tokenField;
                // Any failure of the reflective path falls back to a plain recreate().
                fallback:
                {
                    Object token;
                    Object activityThread;
                    Application application;
                    ActivityRecreator.LifecycleCheckCallbacks activityRecreatorCallbacks;
                    try {
                        // A null token or main thread, or any throwable while reading them or
                        // registering the callbacks, breaks to the plain recreate() below.
                        token = field.get(activity);
                        if (token == null) {
                            break fallback;
                        }
                        activityThread = ActivityRecreator.mainThreadField.get(activity);
                        if (activityThread == null) {
                            break fallback;
                        }
                        application = activity.getApplication();
                        activityRecreatorCallbacks = new ActivityRecreator.LifecycleCheckCallbacks(activity);
                        application.registerActivityLifecycleCallbacks(activityRecreatorCallbacks);
                    } catch (Throwable ignored) {
                        break fallback;
                    }
                    Handler handler = ActivityRecreator.mainHandler;
                    try {
                        // This job, given the callbacks and the token, is queued on the main
                        // handler before the relaunch starts.
                        handler.post(new DispatchingRunnable(activityRecreatorCallbacks, 25, token));
                        boolean useRelaunch = sdkInt == 26 || sdkInt == 27;
                        try {
                            if (useRelaunch) {
                                // On API 26 and 27 the reflective relaunch on the activity thread
                                // replaces recreate(); every other argument is passed as null, 0
                                // or false.
                                relaunchMethod.invoke(activityThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                            } else {
                                activity.recreate();
                            }
                        } finally {
                            // Posted in finally, so this job with the application and the
                            // callbacks is queued whether or not the relaunch throws.
                            handler.post(new DispatchingRunnable(application, 26, activityRecreatorCallbacks));
                        }
                        return;
                    } catch (Throwable ignored) {
                    }
                }
                // Reached by every fallback break, and also when posting or relaunching throws; in
                // that case recreate() may already have been tried once.
                activity.recreate();
                return;
        }
    }
}
