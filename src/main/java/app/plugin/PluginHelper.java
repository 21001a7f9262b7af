package app.plugin;

import actions.CampaignPayload;
import actions.EventParcel;
import actions.ToggleData;
import actions.UserAttribute;
import android.content.Context;
import android.os.Bundle;
import app.emitter.EventEmitter;
import app.errors.ErrorReporter;
import app.inapp3.InAppController;
import app.moengage.support.MoEUtils;
import app.model.FilterOwner;
import app.push.PushHandler;
import bridge.ResultCallback;
import holders.TokenData;
import io.flutter.plugin.common.MethodChannel;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlinx.serialization.json.Json;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import pushpayload.ConditionalPropertyParcel;
import sdk.SdkInstance;
import sdk.SdkInstanceManager;
import logging.GlobalLogger;
import plugin.base.PluginBaseHolder;
import synerex.SyneRexHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK side of the Flutter plugin: the engine's plugin attaches through it. It sets up the SDK
 * listeners once, hands events to the Flutter side through the emitter, and holds each app's
 * events until that app's Dart side is ready.
 */
public final class PluginHelper {
    /** Set once the SDK listeners are set up (null until then). */
    static Boolean setUpDone;

    /** Sets up the SDK listeners (once per process) and marks the app's Dart side ready. */
    public void initialise(String appId) {
        try {
            if (appId == null || appId.trim().isEmpty()) {
                GlobalLogger.log(PluginBaseHolder.getInfo(), 1, null, null, PluginHelperLifecycleLog.INITIALISE_EMPTY_PAYLOAD, 6);
                return;
            }
            GlobalLogger.log(PluginBaseHolder.getInfo(), 0, null, null, PluginHelperLifecycleLog.INITIALISE_STATUS, 7);
            synchronized (PluginHelper.class) {
                if (setUpDone == null) {
                    MoEPluginSetup.initialize();
                    setUpDone = true;
                }
            }
            PendingTaskQueue queue = InstanceRegistry.getInstance(appId);
            List pending;
            synchronized (queue.pendingTasks) {
                queue.ready = true;
                pending = new ArrayList(queue.pendingTasks);
                queue.pendingTasks.clear();
            }
            for (Object event : pending) {
                EventDispatcher.queueOrSendEvent((SyneRexHolder) event);
            }
        } catch (Throwable t) {
            GlobalLogger.log(PluginBaseHolder.getInfo(), 1, t, null, PluginHelperLifecycleLog.INITIALISE_FAILED, 4);
        }
    }

    /** The Flutter side is reachable through the emitter: events held so far are sent, in order. */
    public void setEventEmitter(EventEmitter emitter) {
        GlobalLogger.log(PluginBaseHolder.getInfo(), 0, null, null, PluginHelperTrackingLog.SET_EVENT_EMITTER, 7);
        synchronized (EventDispatcher.lock) {
            EventDispatcher.emitter = emitter;
        }
        List pending;
        synchronized (EventDispatcher.pendingEvents) {
            pending = new ArrayList(EventDispatcher.pendingEvents);
            EventDispatcher.pendingEvents.clear();
        }
        for (Object event : pending) {
            EventDispatcher.queueOrSendEvent((SyneRexHolder) event);
        }
    }

    /** The engine let go of the plugin: events are held again until the next attach. */
    public void onFrameworkDetached() {
        GlobalLogger.log(PluginBaseHolder.getInfo(), 0, null, null, PluginHelperLifecycleLog.ON_FRAMEWORK_DETACHED, 7);
        synchronized (EventDispatcher.lock) {
            EventDispatcher.emitter = null;
        }
        synchronized (InstanceRegistry.class) {
            for (Object queue : InstanceRegistry.instances.values()) {
                ((PendingTaskQueue) queue).ready = false;
            }
        }
    }

    /** Sends the app's event now, or holds it in the app's queue until its Dart side is ready. */
    public static void sendOrQueue(String appId, SyneRexHolder event) {
        PendingTaskQueue queue = InstanceRegistry.getInstance(appId);
        synchronized (queue.pendingTasks) {
            if (!queue.ready) {
                queue.pendingTasks.add(event);
                return;
            }
        }
        EventDispatcher.queueOrSendEvent(event);
    }

    /** Background work of plugin calls that read storage (the stored-data export). */
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();

    private static SdkInstance instanceOf(String appId) {
        SdkInstance sdkInstance = SdkInstanceManager.getInstance(appId);
        if (sdkInstance == null) {
            throw new IllegalStateException("No SDK instance for " + appId);
        }
        return sdkInstance;
    }

    /** The app id of a payload {accountMeta{appId}, ...}. */
    static String appIdOf(String payload) throws JSONException {
        return MoEUtils.INSTANCE.appIdentityFromJson(new JSONObject(payload)).appId;
    }

    /** trackEvent: {accountMeta, data{eventName, eventAttributes, isNonInteractive}} is tracked on the app's instance. */
    public void trackEvent(Context context, String payload) throws JSONException {
        EventParcel event = new InAppController(0).parseEvent(new JSONObject(payload));
        push.utils.PushUtils.trackEvent(context, instanceOf(event.meta.id), event.name, event.properties);
    }

    /** setUserAttribute: {accountMeta, data{attributeName, type, attributeValue | locationAttribute}}. */
    public void setUserAttribute(Context context, String payload) throws JSONException {
        UserAttribute attribute = InAppController.parseAttribute(new JSONObject(payload));
        SdkInstance sdkInstance = instanceOf(attribute.meta.id);
        sdkInstance.taskHandler.submit(new tasks.Task("TRACK_ATTRIBUTE", false,
                new app.dispatch.TaskRunnable(sdkInstance, context, new FilterOwner(attribute.name, attribute.value), 24)));
    }

    /** passPushPayload: {data{payload{..}, service}}: the push is handled as if the messaging service got it. */
    public void passPushPayload(Context context, String payload) throws JSONException {
        ConditionalPropertyParcel parcel = InAppController.parsePushPayload(new JSONObject(payload));
        Bundle bundle = new Bundle();
        for (Object entry : parcel.payload.entrySet()) {
            bundle.putString((String) ((Map.Entry) entry).getKey(), (String) ((Map.Entry) entry).getValue());
        }
        push.PushBaseModule.onMessageReceived(context, bundle);
    }

    /** passPushToken: {accountMeta, data{token, service}}: the token is processed as a new push token. */
    public void passPushToken(Context context, String payload) throws JSONException {
        TokenData token = InAppController.parseToken(new JSONObject(payload));
        instanceOf(token.meta.id);
        app.inapp.InAppUtilsKt.processPushToken(context, token.token);
    }

    /** A toggle {accountMeta, data{type, state}}: state true enables the tracking of that type. */
    public void storeFeatureStatus(Context context, String payload) throws JSONException {
        ToggleData toggle = InAppController.parseToggle(new JSONObject(payload));
        SdkInstance sdkInstance = instanceOf(toggle.meta.id);
        switch (toggle.type) {
            case DATA_TRACKING:
                new PushHandler(sdkInstance, 4).setDataTrackingOptOut(context, !toggle.state);
                break;
            case AD_ID_TRACKING:
                provider.SharedStorage.getRepository(context, sdkInstance).setGaidTrackingEnabled(toggle.state);
                break;
            default:
                provider.SharedStorage.getRepository(context, sdkInstance).setAndroidIdTrackingEnabled(toggle.state);
        }
    }

    /** getSelfHandledInApp: the app's self-handled in-app goes to the Flutter side as an event. */
    public void getSelfHandledInApp(Context context, String payload) throws JSONException {
        String appId = appIdOf(payload);
        new InAppController(0).handlePush(context, appId, new PushClickListener(this, appId));
    }

    /** getSelfHandledInApps: the app's self-handled in-apps answer the call (or its error). */
    public void getSelfHandledInApps(Context context, String payload, ErrorReporter reporter) throws JSONException {
        new InAppController(0).fetchInbox(context, appIdOf(payload), reporter);
    }

    /** selfHandledShown: {accountMeta, data{type, campaignId, campaignName, campaignContext, selfHandled}}. */
    public void selfHandledShown(Context context, String payload) throws JSONException {
        CampaignPayload campaign = InAppController.parseCampaign(new JSONObject(payload));
        InAppController.onSelfHandledShown(context, campaign.data);
    }

    /** setAppContext: {accountMeta, data{contexts[]}}. */
    public void setAppContext(String payload) throws JSONException {
        JSONObject json = new JSONObject(payload);
        JSONArray contexts = json.getJSONObject("data").getJSONArray("contexts");
        Set<String> set = new LinkedHashSet<>();
        for (int i = 0; i < contexts.length(); i++) {
            set.add(contexts.getString(i));
        }
        InAppController.setContexts(MoEUtils.INSTANCE.appIdentityFromJson(json).appId, set);
    }

    public void resetAppContext(String payload) throws JSONException {
        InAppController.resetContext(appIdOf(payload));
    }

    /** flush: the app's pending in-app statistics are sent. */
    public void flush(Context context, String payload) throws JSONException {
        new InAppController(0).flush(context, appIdOf(payload));
    }

    /** exportStoredData {meta{instanceId}}: the instance's stored key-values answer the call, off the main thread. */
    public void exportStoredData(Context context, String payload, MethodChannel.Result result) {
        BACKGROUND.execute(new app.dispatch.TaskRunnable(new ResultCallback(result), context,
                Json.Default.parseToJsonElement(payload), 19));
    }
}
