package app.inapp4;

import android.app.Activity;
import app.inapp.InAppUtilsKt;
import config.ConfigChangeMeta;
import inapp.InAppGlobalCache;
import java.util.ArrayList;
import java.util.List;
import logging.GlobalLogger;
import nudge.CachedNudge;
import sdk.SdkInstance;

/**
 * Watches the orientation of the activity in front. When it changes on the same activity, the
 * in-apps shown there are dismissed and shown again for the new orientation, where they support
 * it; those that do not are dropped from the shown-in-app caches.
 */
public final class ConfigurationChangeHandler {
    public static ConfigurationChangeHandler instance;
    public final int kind;
    public Object configChangeMeta = new ConfigChangeMeta(null, -1);

    public ConfigurationChangeHandler(int kind) {
        this.kind = kind;
    }

    public static ConfigurationChangeHandler getInstance() {
        ConfigurationChangeHandler handler = instance;
        if (handler == null) {
            synchronized (ConfigurationChangeHandler.class) {
                handler = instance;
                if (handler == null) {
                    handler = new ConfigurationChangeHandler(0);
                }
                instance = handler;
            }
        }
        return handler;
    }

    /** Remembers the activity's name and orientation; on failure the record is reset. */
    public void updateActivityData(Activity activity, SdkInstance sdkInstance) {
        try {
            configChangeMeta = new ConfigChangeMeta(activity.getClass().getName(), activity.getResources().getConfiguration().orientation);
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new ConfigChangeLog(this, 5), 7);
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new ConfigChangeLog(this, 6), 4);
            configChangeMeta = new ConfigChangeMeta(null, -1);
        }
    }

    /** Called from the activity's configuration change with the instance whose in-apps it shows. */
    public void onConfigurationChanged(Activity activity, SdkInstance sdkInstance) {
        ConfigChangeMeta previous = (ConfigChangeMeta) configChangeMeta;
        int orientation = activity.getResources().getConfiguration().orientation;
        boolean shouldDismiss = activity.getClass().getName().equals(previous.activityName) && orientation != previous.activityOrientation;
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new ConfigOrientationLog(this, shouldDismiss, 1), 7);
        if (shouldDismiss) {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new ConfigChangeLog(this, 2), 7);
            handleInAppsOnOrientationChange(activity, sdkInstance, orientation);
        }
        updateActivityData(activity, sdkInstance);
    }

    private void handleInAppsOnOrientationChange(Activity activity, SdkInstance sdkInstance, int orientation) {
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new ConfigChangeLog(this, 1), 7);
        // The in-apps visible on the activity (the general one first, then its nudges) leave the
        // shown-in-app caches; those shown again are cached anew.
        List shown = new ArrayList(InAppGlobalCache.getVisibleCampaigns(sdkInstance).values());
        if (InAppGlobalCache.lastShownNudge != null) {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new ConfigChangeLog(this, 0), 7);
            InAppGlobalCache.lastShownNudge = null;
        }
        List nudges = (List) InAppGlobalCache.campaignsByKey.remove(activity.getClass().getName());
        if (nudges != null) {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new ConfigChangeLog(this, 3), 7);
            for (Object nudge : nudges) {
                GlobalLogger.log(sdkInstance.logger, 0, null, null, new ConfigNudgeLog(this, (CachedNudge) nudge, 1), 7);
            }
        }
        for (Object item : shown) {
            CachedNudge meta = (CachedNudge) item;
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new ConfigNudgeLog(this, meta, 0), 7);
            SdkRegistry.getController(sdkInstance).viewHandler.dismissOnConfigurationChange(activity, meta);
            if (InAppUtils.isOrientationSupported(orientation, meta.supportedOrientations)) {
                GlobalLogger.log(sdkInstance.logger, 0, null, null, new ConfigChangeLog(this, 4), 7);
                InAppUtilsKt.reRenderOnOrientationChange(activity, sdkInstance, meta);
            } else {
                GlobalLogger.log(sdkInstance.logger, 0, null, null, new ConfigNudgeLog(this, meta, 2), 7);
            }
        }
    }
}
