package app.meta;

import android.content.Context;
import app.core.repository.SdkRepository;
import app.debuglog.ContextHelper;
import app.inapp2.InAppCampaignHolder;
import app.model.FilterOwner;
import app.tracking.DataTrackingLambda;
import java.util.Map;
import local.DataStorage;
import logging.GlobalLogger;
import org.json.JSONException;
import org.json.JSONObject;
import provider.SharedStorage;
import sdk.ComplianceType;
import sdk.SdkInstance;
import storage.preferences.KeyValueStore;

/**
 * Tracks an instance's data: events, the install and the updates of the app, and app and user
 * attributes. Each is stored as one data point (model.TrackedEvent: the attributes with the name
 * under "N") for the next report batch, while the SDK is enabled and the user has not opted out of
 * data tracking. It also stores the user's data-tracking choice and clears what was tracked when
 * the user opts out.
 */
public class DataTrackingHandler {
    public final SdkInstance sdkInstance;
    public final int variant;
    /** The unique-id change handler, made on first use (app.attributes.UniqueIdChangeHandler). */
    public final kotlin.Lazy uniqueIdChangeHandler = kotlin.LazyKt.lazy(new DataTrackingLambda(this, 0));
    /** The user-attribute handler, made on first use (app.attributes.UserAttributeHandler). */
    public final kotlin.Lazy userAttributeHandler = kotlin.LazyKt.lazy(new DataTrackingLambda(this, 7));
    /** The device-attribute handler. */
    public final app.push.PushHandler eventHandler;

    public DataTrackingHandler(SdkInstance sdkInstance, int variant) {
        this.sdkInstance = sdkInstance;
        this.variant = variant;
        this.eventHandler = new app.push.PushHandler(sdkInstance, 2);
    }

    /** Queues the tracking of a user attribute (kind 0 of app.tracking.AttributeTrackingTask). */
    public void trackUserAttribute(Context context, FilterOwner attribute) {
        submit("TRACK_ATTRIBUTE", new app.tracking.AttributeTrackingTask(this, context, attribute, 0));
    }

    /** Queues a change of the user's unique id to the attribute's value. */
    public void setAlias(Context context, FilterOwner alias) {
        submit("SET_ALIAS", new app.tracking.AttributeTrackingTask(this, context, alias, 1));
    }

    /** Queues the setting of the user's unique id. */
    public void setUniqueId(Context context, FilterOwner uniqueId) {
        submit("SET_UNIQUE_ID", new app.tracking.AttributeTrackingTask(this, context, uniqueId, 2));
    }

    /** Queues the tracking of a device attribute; force writes it even when unchanged. */
    public void trackDeviceAttribute(Context context, FilterOwner attribute, boolean force) {
        submit("TRACK_DEVICE_ATTRIBUTE", new app.tracking.EventTrackingTask(0, this, context, attribute, force));
    }

    private void submit(String tag, Runnable work) {
        sdkInstance.taskHandler.submit(new tasks.Task(tag, false, work));
    }

    public void trackEvent(Context context, String eventName, InAppCampaignHolder properties) {
        try {
            JSONObject tracked = properties.toJson();
            // A stored event is offered to the in-app trigger paths.
            if (writeDataPoint(context, eventName, tracked)) {
                trigger.campaign.TriggerEvaluator.onEventTracked(context, sdkInstance, eventName, tracked);
            }
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new DataTrackingLambda(this, 1), 4);
        }
    }

    /** Tracks the install once; an install tracked before is only logged. */
    public void trackInstall(Context context, SdkRepository repository, int versionCode) throws JSONException {
        KeyValueStore preferences = repository.storage.storageProvider.preferences;
        if (preferences.getBoolean("install_tracked", false)) {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new DataTrackingLambda(this, 3), 7);
            return;
        }
        JSONObject attributes = new JSONObject();
        attributes.put("VERSION", versionCode);
        attributes.put("INSTALLED_TIME", System.currentTimeMillis());
        if (writeDataPoint(context, "INSTALL", attributes)) {
            preferences.putBoolean("install_tracked", true);
        }
    }

    /** Tracks an update from the stored app version; the same version again is only logged. */
    public void trackUpdate(Context context, SdkRepository repository, int versionCode) throws JSONException {
        int previousVersion = repository.storage.storageProvider.preferences.getInt("appVersion", -1);
        if (previousVersion == versionCode) {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new DataTrackingLambda(this, 6), 7);
            return;
        }
        JSONObject attributes = new JSONObject();
        attributes.put("VERSION_FROM", previousVersion);
        attributes.put("VERSION_TO", versionCode);
        attributes.put("UPDATED_ON", System.currentTimeMillis());
        writeDataPoint(context, "UPDATE", attributes);
    }

    /** Tracks the app's attributes, each as a user attribute (see track). */
    public void handleAttributes(Context context, Map<?, ?> attributes) {
        for (Map.Entry<?, ?> entry : attributes.entrySet()) {
            track(context, new FilterOwner(String.valueOf(entry.getKey()), entry.getValue()));
        }
    }

    /**
     * Tracks one user attribute now, on the caller's thread (kind 0 of
     * app.tracking.AttributeTrackingTask): cached and written as a data point by the user-attribute
     * handler.
     */
    public void track(Context context, FilterOwner attribute) {
        new app.tracking.AttributeTrackingTask(this, context, attribute, 0).run();
    }

    /** Stores the choice through the SDK state handler (not stored while the SDK or its storage is disabled). */
    public void storeOptOutStatus(Context context, boolean optedOut) {
        new app.push.PushHandler(sdkInstance, 1).setDataTrackingOptOut(context, optedOut);
    }

    /** Deletes the tracked data points, the batches not yet sent and the cached attributes. */
    public void clearTrackedData(Context context) {
        DataStorage storage = SharedStorage.getRepository(context, sdkInstance).storage;
        storage.clearDataPoints();
        storage.clearBatches();
        storage.clearAttributeCache();
        GlobalLogger.log(sdkInstance.logger, 3, null, null, () -> "clearTrackedData() : tracked data cleared", 4);
    }

    /** Resets the stored SDK state for the compliance type (GDPR keeps stored data). */
    public void applyCompliance(Context context, ComplianceType type) {
        new app.push.PushHandler(sdkInstance, 1).trackPushDismissal(context, type);
    }

    /** Stores the data point; false when the SDK is disabled, tracking is opted out or the write fails. */
    private boolean writeDataPoint(Context context, String name, JSONObject attributes) {
        try {
            if (!ContextHelper.isSdkEnabled(context, sdkInstance) || !ContextHelper.isDataTrackingEnabled(context, sdkInstance)) {
                GlobalLogger.log(sdkInstance.logger, 0, null, null, new DataTrackingLambda(this, 4), 7);
                return false;
            }
            return app.richpush.RichPushUtils.writeEvent(context, new model.TrackedEvent(name, attributes), sdkInstance);
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new DataTrackingLambda(this, 5), 4);
            return false;
        }
    }
}
