package core;

import android.content.Context;
import app.inapp2.InAppCampaignHolder;
import app.meta.DataTrackingHandler;
import kotlin.Lazy;
import kotlin.LazyKt;
import sdk.SdkInstance;
import session.SessionTracker;

/**
 * The core controller of one instance: its data-tracking handler (events, install and update,
 * app attributes) and its session tracker, made on first use.
 */
public final class CoreController {
    public final SdkInstance sdkInstance;
    public final DataTrackingHandler appHandler;
    public final Lazy<SessionTracker> sessionHandler;
    public final Lazy<tracking.DataTrackingUtils> dataTrackingUtils;
    /** Runs this instance's user deletions, one at a time. */
    public final core.userdeletion.UserDeletionHandler userDeletionHandler;

    public CoreController(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
        this.appHandler = new DataTrackingHandler(sdkInstance, 0);
        this.sessionHandler = LazyKt.lazy(() -> new SessionTracker(sdkInstance));
        this.dataTrackingUtils = LazyKt.lazy(() -> new tracking.DataTrackingUtils(sdkInstance));
        this.userDeletionHandler = new core.userdeletion.UserDeletionHandler(sdkInstance);
    }

    /**
     * Queues a config sync (LifecycleTask's config-sync kind) unless the stored config was synced
     * less than minimumInterval milliseconds ago.
     */
    public void syncConfig(Context context, long minimumInterval) {
        long lastSync = provider.SharedStorage.getRepository(context, sdkInstance).storage.storageProvider.preferences
                .getLong("last_config_sync_time", 0L);
        if (lastSync + minimumInterval < System.currentTimeMillis()) {
            sdkInstance.taskHandler.submit(new tasks.Task("SYNC_CONFIG", true,
                    new app.sync.log.LifecycleTask(sdkInstance, context, 6)));
        }
    }

    /**
     * The public deleteUser: the user is deleted on the server and, when that worked, here; the
     * listener gets the result on the main thread.
     */
    public void deleteUser(Context context, callbacks.DeletionListener listener) {
        userDeletionHandler.deleteUser(context, listener);
    }

    /** The public call for a map of app attributes: each is tracked as a user attribute (TaskRunnable kind 10). */
    public void trackAppAttributes(Context context, java.util.Map<String, Object> attributes) {
        sdkInstance.taskHandler.submit(new tasks.Task("TRACK_APP_ATTRIBUTES", false,
                new app.dispatch.TaskRunnable(sdkInstance, context, attributes == null ? null : new java.util.LinkedHashMap<>(attributes), 10)));
    }

    public void trackEvent(Context context, String eventName, InAppCampaignHolder properties) {
        appHandler.trackEvent(context, eventName, properties);
    }
}
