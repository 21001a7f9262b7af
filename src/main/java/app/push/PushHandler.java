/*
 * Handles push-notification and in-app campaign work for one SdkInstance. It turns raw push
 * Bundles into NotificationPayload objects with normalized action buttons, runs notification
 * clicks and their action buttons, and decides whether an in-app campaign may be shown now. It
 * also keeps SDK state in step with the device: it enables and disables the SDK, syncs
 * notification permission and advertising identifiers, and stamps outgoing data batches with batch
 * meta. The single field, sdkInstance, is set in the constructor and supplies the logger, task
 * handler, config and storage lookups that every instance method uses. Most methods catch
 * Throwable and log it, so a failure ends that call quietly; handleNotificationAction rethrows
 * instead, and buildNotificationPayload, transformAction and parseCampaignPayload let errors reach
 * the caller.
 */
package app.push;

import actions.handler.ActionHandler;
import actions.logs.ActionErrorLog;
import actions.model.Action;
import actions.model.CopyAction;

import ads.AdvertisingInfo;

import model.TrafficSource;
import analytics.session.SessionHandler;
import analytics.session.SessionLogMessage;
import analytics.session.AnalyticsLogMessage;
import analytics.session.SourceLogMessage;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.card.CardHandlerLoader;
import app.convert.IndexedCampaignLog;
import app.core.repository.SdkRepository;
import app.debuglog.ActionParser;
import app.debuglog.ContextHelper;
import app.debuglog.CoreLogs;
import app.debuglog.DebugMessage;
import app.dispatch.TaskDispatcher;
import app.dispatch.TaskRunnable;
import app.dispatch4.CampaignParser;
import app.dispatch4.DispatchLogMessage;
import app.dispatch4.ParserLogMessage;
import app.dispatch4.PushInstanceProvider;
import app.dispatch4.PushLogMessage;
import app.inapp2.InAppCampaignHolder;
import app.inapp4.CampaignStateLog;
import app.inapp4.ControllerLogMessage;
import app.inapp4.DisplayRejectLogSupplier;
import app.inapp4.EvaluatorDelayLogSupplier;
import app.inapp4.InAppController;
import app.inapp4.InAppLifecycleHandler;
import app.inapp4.InAppUtils;
import app.inapp4.NudgeSlotTracker;
import app.inapp4.SdkRegistry;
import app.remoteconfig.RemoteConfig;
import app.rtt.RttHandlerLoader;
import app.session.CampaignSubType;
import app.session.EvaluationStatus;
import app.session.InAppType;
import app.sync.log.BatchHelperValueLog;
import app.sync.log.BatchUpdaterLog;
import app.sync.log.LifecycleTask;

import auth.logs.LogMessageProvider;

import batchmeta.BatchInfo;
import model.DataBatch;

import campaign.model.CampaignMeta;
import campaign.model.CampaignState;
import campaign.model.FrequencyCapping;
import campaign.model.InAppCampaign;
import campaign.model.Rules;
import models.CampaignData;
import campaign.payload.CampaignDelays;
import model.InAppPayload;
import model.AssetsData;
import model.NudgePayload;
import model.Padding;

import kotlin.collections.EmptyList;

import com.google.android.gms.internal.measurement.W1_2;
import com.moengage.core.internal.push.PushManager;
import com.moengage.core.internal.push.base.PushBaseHandler;
import com.moengage.core.internal.push.pushamp.PushAmpHandler;
import com.moengage.inapp.internal.InAppHandlerImpl;
import com.moengage.pushbase.push.PushMessageListener;
import com.moengage.richnotification.internal.RichNotificationHandlerImpl;

import common.errors.PayloadParseException;
import kotlin.NoWhenBranchMatchedException;
import common.lambda.TripleLogMessage;

import app.config.ConfigHolder;
import config.model.FeatureConfig;
import config.model.FeatureState;

import core.auth.AuthTokenProvider;
import tasks.Task;
import core.init.InitState;
import core.internal.CoreFlagLogMessage;
import core.internal.CoreLogMessage;
import core.internal.CoreStaticLogs;
import core.internal.CoreTask;
import sdk.SdkInstanceManager;
import provider.SharedStorage;
import logging.GlobalLogger;
import logging.LogInstance;
import core.logs.SdkStateLogMessage;
import sdk.ComplianceType;
import core.model.InstanceMeta;
import core.model.ParsedCampaign;
import sdk.SdkInstance;
import core.model.SdkStatus;

import device.DevicePreferences;

import inapp.InAppBooleanLog;
import inapp.InAppLogFlagged;
import inapp.InAppStateHolder;
import nudge.NudgePosition;
import style.NudgeLayout;

import io.sentry.h1_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import listeners.ListenerEntry;
import listeners.ListenerOwner;
import listeners.OwnerLogMessage;

import measurement.SdkLogger;

import modules.InAppManager;
import pelrotro.PelroTroHelper;

import flags.FeatureFlags;
import notification.permission.PermissionStateUpdater;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import permission.logs.AuthorityBlockLogger;

import push.actions.ActionLogMessage;
import push.actions.ActionMapping;
import push.buttons.ActionButton;
import push.click.ActionHandlerLog;
import push.click.ClickLogMessage;
import push.click.PayloadLogMessage;
import push.defaults.AddOnDefaults;
import push.helper.PushHelper;
import push.listener.ListenerLogMessage;
import push.model.AddOnFeatures;
import push.model.NotificationPayload;
import push.model.TextContent;
import push.permission.PermissionLogs;
import push.rich.RichNotificationManager;
import push.tracking.NotificationTracker;
import push.utils.PushUtils;

import local.DataStorage;
import prefs.PrefsStore;
import storage.preferences.KeyValueStore;

import kotlin.text.StringsKt;

import ui.cache.ViewCache;

public final class PushHandler {
    /**
     * Set once in the constructor and never reassigned; every instance method reads its logger,
     * taskHandler, config and storage lookups through it.
     */
    public final SdkInstance sdkInstance;

    /**
     * Compares the current permission state with the value stored in the push-opted user
     * attribute, and acts only when they differ. Pass defaultsMask 0 to use extras and
     * notifyListeners as given; trackPermissionStatus passes 8, which drops extras and keeps its
     * notifyListeners flag.
     */
    public static void updatePushPermissionState(PushHandler handler, Context context, boolean isGranted, String source, Bundle extras, boolean notifyListeners, int defaultsMask) {
        // Bits 8 and 16 of the mask mark extras and notifyListeners as left at their defaults.
        if ((defaultsMask & 8) != 0) {
            extras = null;
        }
        if ((defaultsMask & 16) != 0) {
            notifyListeners = false;
        }
        SdkInstance sdkInstance = handler.sdkInstance;
        try {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new InAppBooleanLog(notifyListeners, source, 5), 7);
            // storedState is null when the attribute was never saved; its field F holds the saved
            // value as a string.
            h1_2 storedState = SharedStorage.getRepository(context, sdkInstance).getUserAttribute("moe_push_opted");
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new InAppBooleanLog(isGranted, storedState, 6), 7);
            // A change is assumed when nothing is stored. Otherwise the saved string is parsed, so
            // a stored "true" with isGranted false counts as a change, and so does any non-"true"
            // string with isGranted true.
            if (storedState == null || Boolean.parseBoolean((String) storedState.F) != isGranted) {
                GlobalLogger.log(sdkInstance.logger, 0, null, null, PermissionLogs.STATE_CHANGED, 7);
                // The state is refreshed before any event is tracked, and notifyListeners is
                // forwarded so the caller decides whether listeners hear of it.
                PermissionStateUpdater.update(context, handler.sdkInstance, notifyListeners, 4);
                // The event is tracked only when an earlier value existed, so the first recording
                // of the state sends no allowed or blocked event.
                if (storedState != null) {
                    handler.trackPermissionEvent(context, isGranted, source, extras);
                }
            }
        } catch (Throwable th) {
            // Any failure, including a failed repository lookup, is logged here and never reaches
            // the caller.
            GlobalLogger.log(sdkInstance.logger, 1, th, null, PermissionLogs.UPDATE_ERROR, 4);
        }
    }

    /**
     * Turns one raw button JSON into a normalized action object with name and value, plus type and
     * kvPairs for some actions. The raw action_tag is looked up in ActionMapping.actionTags; an
     * unmapped tag, or a mapped name with no case below, gives null. Required keys read with
     * getString throw JSONException when missing, and bad combinations throw
     * IllegalArgumentException, so callers must catch both.
     */
    public static JSONObject transformAction(JSONObject actionPayload) throws JSONException {
        String actionTag = actionPayload.getString("action_tag");
        if (actionTag == null) {
            return null;
        }
        String actionName = (String) ActionMapping.actionTags.get(actionTag);
        if (actionName == null) {
            return null;
        }
        // Each case builds a fresh JSONObject whose name field equals the mapped action name, so
        // consumers can switch on name alone.
        switch (actionName) {
            case "snooze":
                JSONObject snoozeAction = new JSONObject();
                snoozeAction.put("name", "snooze");
                // The value must be an integer string: "30" becomes 30, while "abc" throws
                // NumberFormatException out of this method.
                String snoozeValue = actionPayload.getString("value");
                snoozeAction.put("value", Integer.parseInt(snoozeValue));
                return snoozeAction;
            case "remindLater":
                JSONObject remindPairs = new JSONObject();
                // Missing options become -1 instead of failing the whole action, so a payload with
                // only value_today gives remindTomorrowAt -1.
                remindPairs.put("remindAfterHours", actionPayload.optInt("value_today", -1));
                remindPairs.put("remindTomorrowAt", actionPayload.optInt("value_tomorrow", -1));
                JSONObject remindAction = new JSONObject();
                remindAction.put("name", "remindLater");
                remindAction.put("kvPairs", remindPairs);
                return remindAction;
            case "navigate":
                String navigationType;
                // The type follows a precedence. A uri key wins over screen. With a screen, extras
                // holding exactly one key, gcm_webUrl, make it richLanding, and any other extras
                // or no extras make it screenName. Neither key throws. Example:
                // {"screen":"Home","extras":{"gcm_webUrl":"w"}} gives type richLanding with value
                // "w".
                if (actionPayload.has("uri")) {
                    navigationType = "deepLink";
                } else {
                    if (actionPayload.has("screen")) {
                        navigationType = !actionPayload.has("extras") ? "screenName" : actionPayload.getJSONObject("extras").length() == 1 && actionPayload.getJSONObject("extras").has("gcm_webUrl") ? "richLanding" : "screenName";
                    } else {
                        navigationType = null;
                    }
                }
                if (navigationType == null) {
                    throw new IllegalArgumentException("Invalid Payload");
                }
                String navigationValue;
                // The switch is on the string's hash, and each case still checks equals, so a
                // colliding string falls to null and hits the throw below.
                switch (navigationType.hashCode()) {
                    case -417556201:
                        if (navigationType.equals("screenName")) {
                            navigationValue = actionPayload.getString("screen");
                            break;
                        }
                        navigationValue = null;
                        break;
                    case 628280070:
                        if (navigationType.equals("deepLink")) {
                            navigationValue = actionPayload.getString("uri");
                            break;
                        }
                        navigationValue = null;
                        break;
                    case 1778710939:
                        if (navigationType.equals("richLanding")) {
                            navigationValue = actionPayload.getJSONObject("extras").getString("gcm_webUrl");
                            break;
                        }
                        navigationValue = null;
                        break;
                    default:
                        navigationValue = null;
                        break;
                }
                if (navigationValue == null) {
                    throw new IllegalArgumentException("Invalid Payload");
                }
                JSONObject navigateAction = new JSONObject();
                navigateAction.put("name", "navigate");
                navigateAction.put("type", navigationType);
                navigateAction.put("value", navigationValue);
                // For richLanding the extras only carried the URL, which is already the value, so
                // they are not copied into kvPairs; the other types pass all extras through.
                if (actionPayload.has("extras") && !"richLanding".equals(navigationType)) {
                    JSONObject extras = actionPayload.getJSONObject("extras");
                    navigateAction.put("kvPairs", extras);
                }
                return navigateAction;
            case "copy":
                JSONObject copyAction = new JSONObject();
                copyAction.put("name", "copy");
                copyAction.put("value", actionPayload.getString("value"));
                return copyAction;
            // A mapped name with no case here returns null, the same as an unmapped tag.
            default:
                return null;
            case "call":
                JSONObject callAction = new JSONObject();
                callAction.put("name", "call");
                String callValue = actionPayload.getString("value");
                // Whitespace around the number is stripped, so " 123 " is stored as "123".
                callAction.put("value", StringsKt.trim(callValue).toString());
                return callAction;
            case "track":
                JSONObject trackAction = new JSONObject();
                trackAction.put("name", "track");
                // The tag is read again to pick the track type. m_track means an event named by
                // "track"; m_set means a user attribute named by "set". Any other tag mapped to
                // track throws.
                String trackTag = actionPayload.getString("action_tag");
                if (trackTag != null) {
                    String trackType;
                    if (trackTag.equals("m_track")) {
                        trackType = "event";
                    } else if (trackTag.equals("m_set")) {
                        trackType = "userAttribute";
                    } else {
                        throw new IllegalArgumentException("Invalid Payload");
                    }
                    trackAction.put("type", trackType);
                    if (trackType.equals("event")) {
                        trackAction.put("value", actionPayload.getString("track"));
                        JSONObject eventPairs = new JSONObject();
                        eventPairs.put("valueOf", actionPayload.getString("valueOf"));
                        trackAction.put("kvPairs", eventPairs);
                    } else {
                        if (!trackType.equals("userAttribute")) {
                            throw new IllegalArgumentException("Invalid track type");
                        }
                        trackAction.put("value", actionPayload.getString("set"));
                        JSONObject attributePairs = new JSONObject();
                        // Attributes take their value from "value", while events read "valueOf";
                        // both end up under kvPairs.valueOf.
                        attributePairs.put("valueOf", actionPayload.getString("value"));
                        trackAction.put("kvPairs", attributePairs);
                    }
                    return trackAction;
                }
                throw new IllegalArgumentException("Invalid Payload");
            case "share":
                JSONObject shareAction = new JSONObject();
                shareAction.put("name", "share");
                shareAction.put("value", actionPayload.getString("content"));
                return shareAction;
            case "custom":
                JSONObject customAction = new JSONObject();
                customAction.put("name", "custom");
                customAction.put("value", actionPayload.getString("custom_payload"));
                return customAction;
        }
    }

    /**
     * Plain notification text from the gcm_ keys; a missing key becomes an empty string, never
     * null.
     */
    public static TextContent getDefaultText(Bundle bundle) {
        String title = bundle.getString("gcm_title", "");
        String message = bundle.getString("gcm_alert", "");
        String summary = bundle.getString("gcm_subtext", "");
        return new TextContent(title, 0, message, summary);
    }

    /**
     * Reads text from the richPush object inside the features JSON. It throws if that string is
     * missing or invalid or has no richPush; buildNotificationPayload catches this and falls back
     * to getDefaultText.
     */
    public static TextContent getRichPushText(Bundle bundle) throws JSONException {
        JSONObject richPush = new JSONObject(bundle.getString("moeFeatures")).getJSONObject("richPush");
        String title = richPush.optString("title", "");
        String body = richPush.optString("body", "");
        String summary = richPush.optString("summary", "");
        return new TextContent(title, 0, body, summary);
    }

    /**
     * Builds a ParsedCampaign from campaign JSON by branching on the ordinal of the InAppType
     * named by inapp_type. The first constant's branch parses common data, an optional asset map
     * and the payload string, plus position and size for NON_INTRUSIVE templates. The second
     * constant's branch delegates to CampaignParser.parseNativeCampaign.
     */
    public static ParsedCampaign parseCampaignPayload(JSONObject payloadJson) throws PayloadParseException, JSONException {
        String inAppType = payloadJson.getString("inapp_type");
        // A name that InAppType does not define throws IllegalArgumentException from valueOf
        // before any parsing starts.
        int ordinal = InAppType.valueOf(inAppType).ordinal();
        CampaignData campaignPayload;
        if (ordinal == 0) {
            CampaignData common = CampaignParser.parseCampaignData(payloadJson);
            AssetsData htmlMeta = null;
            // htmlMeta stays null when html_meta is absent. It becomes an empty AssetsData when
            // html_meta exists but has no assets object or an empty one.
            if (payloadJson.has("html_meta")) {
                JSONObject htmlMetaJson = payloadJson.getJSONObject("html_meta");
                JSONObject assets = htmlMetaJson.optJSONObject("assets");
                if (assets != null && assets.length() != 0) {
                    HashMap assetFileMap = new HashMap<>(assets.length());
                    Iterator<String> keys = assets.keys();
                    // If reading an entry fails, the error is logged and the entries copied so far
                    // are kept; the rest of the campaign is still parsed.
                    try {
                        while (keys.hasNext()) {
                            String key = keys.next();
                            String assetFile = assets.getString(key);
                            assetFileMap.put(key, assetFile);
                        }
                    } catch (Throwable th) {
                        LogInstance logger = GlobalLogger.defaultLogger;
                        SdkLogger.log(1, th, null, ParserLogs.ASSETS_PARSE_ERROR, 4);
                    }
                    htmlMeta = new AssetsData(assetFileMap);
                } else {
                    HashMap emptyAssetFileMap = new HashMap<>();
                    htmlMeta = new AssetsData(emptyAssetFileMap);
                }
            }
            // The payload key is required in this branch; a missing one throws JSONException to
            // the caller.
            String payload = payloadJson.getString("payload");
            if ("NON_INTRUSIVE".equals(common.templateType)) {
                NudgePosition position = CampaignParser.parsePosition(payloadJson);
                JSONObject styleJson = payloadJson.getJSONObject("style");
                Padding spacing = CampaignParser.parseSpacing(styleJson);
                double width = styleJson.getDouble("width");
                double height = styleJson.getDouble("height");
                NudgeLayout style = new NudgeLayout(spacing, width, height);
                // Each parse takes a fresh view id, so the same campaign parsed twice gets two
                // different ids.
                int generateViewId = View.generateViewId();
                NudgePayload nudgePayload = new NudgePayload(common, htmlMeta, payload, position, style, generateViewId);
                // The nudge is validated here and again below as campaignPayload, so nudges pass
                // validation twice and other templates once.
                CampaignParser.validatePayload(nudgePayload);
                campaignPayload = nudgePayload;
            } else {
                campaignPayload = new InAppPayload(common, htmlMeta, payload);
            }
            CampaignParser.validatePayload(campaignPayload);
        } else {
            if (ordinal != 1) {
                // Guards against InAppType constants beyond the two handled.
                throw new NoWhenBranchMatchedException();
            }
            campaignPayload = CampaignParser.parseNativeCampaign(payloadJson);
        }
        return new ParsedCampaign(campaignPayload);
    }

    /**
     * variant only selects a branch; every branch stores sdkInstance the same way, so handlers
     * built with different variants behave alike.
     */
    public PushHandler(SdkInstance sdkInstance, int variant) {
        switch (variant) {
            case 1:
                this.sdkInstance = sdkInstance;
                return;
            case 2:
                this.sdkInstance = sdkInstance;
                return;
            case 3:
                this.sdkInstance = sdkInstance;
                return;
            case 4:
                this.sdkInstance = sdkInstance;
                return;
            case 5:
                this.sdkInstance = sdkInstance;
                return;
            case 6:
                this.sdkInstance = sdkInstance;
                return;
            case 7:
                this.sdkInstance = sdkInstance;
                return;
            case 8:
                this.sdkInstance = sdkInstance;
                return;
            case 9:
                this.sdkInstance = sdkInstance;
                return;
            default:
                this.sdkInstance = sdkInstance;
                return;
        }
    }

    /**
     * Queues a TaskRunnable holding this handler, the context and the reason on the instance's
     * task handler, and returns at once; the work runs later on that handler.
     */
    public void trackPushDismissal(Context context, ComplianceType reason) {
        this.sdkInstance.taskHandler.executeRunnable(new TaskRunnable(this, context, reason, 11));
    }

    /**
     * Requires an initialized instance. Then, for each listener entry in the instance's listener
     * cache, it logs the entry's owner and clears ViewCache. A failure on one entry is logged and
     * the loop moves on to the next.
     */
    public void flushPendingTasks(Context context) {
        SdkInstance sdkInstance = this.sdkInstance;
        ContextHelper.checkInitialized(sdkInstance);
        for (ListenerEntry entry : (LinkedHashSet<ListenerEntry>) SharedStorage.getListenerCache(sdkInstance).listeners) {
            try {
                entry.getClass();
                LogInstance logger = GlobalLogger.defaultLogger;
                ListenerOwner owner = entry.owner;
                SdkLogger.log(0, null, null, new OwnerLogMessage(owner, 12), 7);
                owner.callback.getClass();
                ViewCache.clear();
            } catch (Throwable th) {
                SdkStateLogMessage logMessage = new SdkStateLogMessage(this, 0);
                GlobalLogger.log(sdkInstance.logger, 1, th, null, logMessage, 4);
            }
        }
    }

    /**
     * Runs the actions attached to a clicked notification. With no action key, the bundle is
     * flagged as the default action and handed to the push controller. Otherwise each entry of the
     * actions array is parsed and dispatched by actionType. A failing action is logged and the
     * rest still run, while errors outside the per-action block, such as a malformed actions
     * array, are rethrown unchecked.
     */
    public void handleNotificationAction(Bundle payload, FragmentActivity activity) {
        try {
            SdkInstance sdkInstance = this.sdkInstance;
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new ClickLogMessage(this, 5), 7);
            if (!payload.containsKey("moe_action")) {
                // The flag is written into the caller's Bundle before delegation, so the
                // controller sees it and the caller's bundle keeps it afterwards.
                payload.putBoolean("moe_isDefaultAction", true);
                PushInstanceProvider.getController(sdkInstance).handleDefaultAction(payload, activity);
                return;
            }
            JSONArray actions = PushUtils.getActions(payload);
            ActionHandler actionHandler = new ActionHandler(sdkInstance, 5);
            ActionParser actionParser = new ActionParser(21);
            int length = actions.length();
            for (int index = 0; index < length; index++) {
                JSONObject actionJson = actions.getJSONObject(index);
                Action action = actionParser.parse(actionJson);
                // Entries the parser cannot turn into an Action are skipped without a log.
                if (action == null) {
                    continue;
                }
                SdkInstance handlerInstance = actionHandler.sdkInstance;
                String actionType = action.actionType;
                try {
                    // Blank action types are skipped without a log.
                    if (!StringsKt.isBlank(actionType)) {
                        GlobalLogger.log(handlerInstance.logger, 0, null, null, new ActionHandlerLog(actionHandler, action, 1), 7);
                        switch (actionType) {
                            case "call":
                                actionHandler.onCall(activity, action);
                                break;
                            case "snooze":
                                actionHandler.onSnooze(activity, action);
                                break;
                            case "remindLater":
                                actionHandler.onRemindLater(activity, action);
                                break;
                            case "share":
                                actionHandler.onShare(activity, action);
                                break;
                            case "copy":
                                // Copy, custom, dismiss and track use the application context;
                                // call, snooze, remindLater, share and navigate get the activity
                                // itself.
                                Context copyContext = activity.getApplicationContext();
                                // A copy action that is not a CopyAction is logged as an error and
                                // nothing is copied.
                                if (!(action instanceof CopyAction)) {
                                    GlobalLogger.log(handlerInstance.logger, 1, null, null, new ActionErrorLog(3, actionHandler), 6);
                                    break;
                                } else {
                                    GlobalLogger.log(handlerInstance.logger, 0, null, null, new ActionHandlerLog(actionHandler, action, 0), 7);
                                    // The text goes to the clipboard as plain text under the label
                                    // "coupon code".
                                    String textToCopy = ((CopyAction) action).textToCopy;
                                    ((ClipboardManager) ContextHelper.getSystemService(copyContext, "clipboard"))
                                            .setPrimaryClip(ClipData.newPlainText("coupon code", textToCopy));
                                    if (StringsKt.isBlank("")) {
                                        break;
                                    } else {
                                        Toast.makeText(copyContext, "", 0).show();
                                        break;
                                    }
                                }
                            case "custom":
                                Context customContext = activity.getApplicationContext();
                                actionHandler.onCustomAction(customContext, action);
                                break;
                            case "dismiss":
                                Context dismissContext = activity.getApplicationContext();
                                actionHandler.onDismiss(dismissContext, action);
                                break;
                            case "navigate":
                                actionHandler.onNavigate(activity, action);
                                break;
                            case "track":
                                Context trackContext = activity.getApplicationContext();
                                actionHandler.onTrack(trackContext, action);
                                break;
                            default:
                                // Unknown action types are logged and skipped; the loop continues
                                // with the next entry.
                                GlobalLogger.log(handlerInstance.logger, 0, null, null, new ActionErrorLog(4, actionHandler), 7);
                                break;
                        }
                    }
                } catch (Exception e) {
                    GlobalLogger.log(handlerInstance.logger, 1, e, null, new ActionErrorLog(5, actionHandler), 4);
                }
            }
        } catch (Throwable thrown) {
            // Lets a checked exception such as JSONException leave this method, which declares
            // none.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Logs receipt, then fetches the PushMessageListener registered for this instance and logs
     * through that listener's own instance logger; the listener must not be null.
     */
    public void onPushPayloadReceived(Bundle payload) {
        SdkInstance sdkInstance = this.sdkInstance;
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new ClickLogMessage(this, 4), 7);
        PushMessageListener pushMessageListener = PushInstanceProvider.getListenerHolder(sdkInstance).listener;
        pushMessageListener.getClass();
        GlobalLogger.log(pushMessageListener.a.logger, 0, null, null, new ListenerLogMessage(pushMessageListener, 0), 7);
    }

    /**
     * Does nothing more when the stored SdkStatus already says disabled. Otherwise it saves the
     * disabled status, synchronously or queued according to runAsync, and then trackPushDismissal
     * queues its runnable with ComplianceType.OTHER.
     */
    public void optOutOfPush(Context context, boolean runAsync) {
        SdkInstance sdkInstance = this.sdkInstance;
        try {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new CoreFlagLogMessage(this, runAsync, 0), 7);
            // The check reads the stored status, not the in-memory config, so it matches what
            // updateSdkEnabledStatus last wrote.
            if (!SharedStorage.getRepository(context, sdkInstance).storage.getSdkStatus().isEnabled) {
                GlobalLogger.log(sdkInstance.logger, 0, null, null, new CoreLogMessage(this, 2), 7);
                return;
            }
            updateSdkEnabledStatus(context, new SdkStatus(false), runAsync);
            trackPushDismissal(context, ComplianceType.OTHER);
        } catch (Throwable th) {
            GlobalLogger.log(sdkInstance.logger, 1, th, null, new CoreLogMessage(this, 3), 4);
        }
    }

    /**
     * The mirror of optOutOfPush: it returns early if the stored status is already enabled, and
     * otherwise writes the enabled status.
     */
    public void optInToPush(Context context, boolean runAsync) {
        SdkInstance sdkInstance = this.sdkInstance;
        try {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new CoreFlagLogMessage(this, runAsync, 1), 7);
            if (SharedStorage.getRepository(context, sdkInstance).storage.getSdkStatus().isEnabled) {
                GlobalLogger.log(sdkInstance.logger, 0, null, null, new CoreLogMessage(this, 4), 7);
                return;
            }
            SessionHandler sessionHandler = SharedStorage.getSessionHandler(context, sdkInstance);
            GlobalLogger.log(sessionHandler.sdkInstance.logger, 0, null, null, new AnalyticsLogMessage(sessionHandler, 13), 7);
            // A new session is created and persisted only while the app is in the foreground, and
            // always before the enabled status is written.
            if (FeatureFlags.isForeground) {
                sessionHandler.createAndPersistNewSession(sessionHandler.context, null);
            }
            updateSdkEnabledStatus(context, new SdkStatus(true), runAsync);
        } catch (Throwable th) {
            GlobalLogger.log(sdkInstance.logger, 1, th, null, new CoreLogMessage(this, 5), 4);
        }
    }

    /**
     * Keeps, in input order, the campaigns whose id is absent from this instance's state-holder
     * campaignMap, and drops any campaign whose id is present there. Every element must be an
     * InAppCampaign, or the cast throws.
     */
    public ArrayList filterNonShownCampaigns(List campaigns) {
        ArrayList arrayList = new ArrayList<>();
        Iterator it = campaigns.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            InAppCampaign inAppCampaign = (InAppCampaign) next;
            LinkedHashMap registryCache = SdkRegistry.cache;
            InAppStateHolder stateHolder = SdkRegistry.getStateHolder(this.sdkInstance);
            String campaignId = inAppCampaign.campaignMeta.campaignId;
            if (!stateHolder.campaignMap.containsKey(campaignId)) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }

    /**
     * Checks one campaign against the display rules in a fixed order and returns the first failing
     * EvaluationStatus, or SUCCESS. The order is: nudge slot limits, push opt-in already served,
     * orientation, blocked screen, global delay, expiry, screen name, context, max count,
     * per-campaign delay and WebView availability. Changing the order changes which status is
     * reported when several rules fail.
     */
    public EvaluationStatus validateInAppCampaign(InAppCampaign inAppCampaign, Set contexts, String currentScreen, CampaignDelays globalState, int currentOrientation, boolean isPushPermissionGranted, Context context) {
        SdkInstance sdkInstance = this.sdkInstance;
        CampaignMeta meta = inAppCampaign.campaignMeta;
        CampaignState campaignState = inAppCampaign.campaignState;
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new CampaignStateLog(this, meta, campaignState, 3), 7);
        // Slot checks apply only to NON_INTRUSIVE campaigns that have a position; other campaigns
        // go straight to the opt-in check.
        if (meta.templateType.equals("NON_INTRUSIVE")) {
            NudgePosition nudgePosition = meta.position;
            if (nudgePosition != null) {
                NudgeSlotTracker slotTracker = NudgeSlotTracker.INSTANCE;
                if (NudgeSlotTracker.isMaxNudgesShown(currentScreen)) {
                    GlobalLogger.log(sdkInstance.logger, 0, null, null, new DisplayRejectLogSupplier(this, meta, 5), 7);
                    return EvaluationStatus.MAX_NUDGES_DISPLAY_ON_SCREEN_LIMIT_REACHED;
                }
                GlobalLogger.log(sdkInstance.logger, 0, null, null, new EvaluatorDelayLogSupplier(this, 10), 7);
                if (NudgeSlotTracker.isPositionOccupied(nudgePosition, currentScreen)) {
                    GlobalLogger.log(sdkInstance.logger, 0, null, null, new DisplayRejectLogSupplier(this, meta, 6), 7);
                    return EvaluationStatus.NUDGE_POSITION_UNAVAILABLE;
                }
                GlobalLogger.log(sdkInstance.logger, 0, null, null, new DisplayRejectLogSupplier(this, meta, 7), 7);
            }
        }
        // A push opt-in campaign is rejected once permission is already granted.
        if (meta.campaignSubType == CampaignSubType.PUSH_OPT_IN && isPushPermissionGranted) {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new DisplayRejectLogSupplier(this, meta, 8), 7);
            return EvaluationStatus.CAMPAIGN_PURPOSE_SERVED;
        }
        if (!InAppUtils.isOrientationSupported(currentOrientation, (Set) meta.supportedOrientations)) {
            GlobalLogger.log(sdkInstance.logger, 3, null, null, new IndexedCampaignLog(this, meta, currentOrientation, 4), 6);
            return EvaluationStatus.ORIENTATION_NOT_SUPPORTED;
        }
        Set blockedActivityList = sdkInstance.initConfig.inApp.blockedActivities;
        if (blockedActivityList.contains(currentScreen)) {
            GlobalLogger.log(sdkInstance.logger, 3, null, null, new PushLogMessage(this, 15, currentScreen), 6);
            GlobalLogger.log(sdkInstance.logger, 3, null, null, new DisplayRejectLogSupplier(this, meta, 9), 6);
            return EvaluationStatus.BLOCKED_ON_SCREEN;
        }
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new EvaluatorDelayLogSupplier(this, 11), 7);
        // Example: globalDelay 900, lastShowTime 1000 and currentTime 1500 give nextAllowedTime
        // 1900. That is later than now, so the result is GLOBAL_DELAY unless the campaign's
        // frequency capping sets ignoreGlobalDelay.
        long nextAllowedTime = globalState.globalDelay + globalState.lastShowTime;
        long currentTime = globalState.currentTime;
        FrequencyCapping frequencyCapping = meta.deliveryControl.frequencyCapping;
        if (nextAllowedTime > currentTime && !frequencyCapping.ignoreGlobalDelay) {
            GlobalLogger.log(sdkInstance.logger, 3, null, null, new DisplayRejectLogSupplier(this, meta, 0), 6);
            return EvaluationStatus.GLOBAL_DELAY;
        }
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new EvaluatorDelayLogSupplier(this, 2), 7);
        // An expiry equal to currentTime still passes; only a strictly earlier expiry rejects.
        if (meta.expiryTime < currentTime) {
            GlobalLogger.log(sdkInstance.logger, 3, null, null, new EvaluatorDelayLogSupplier(this, 3, meta.campaignId), 6);
            return EvaluationStatus.EXPIRY;
        }
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new EvaluatorDelayLogSupplier(this, 4), 7);
        Rules rules = meta.displayControl.rules;
        String screenName = rules.screenName;
        // A null screenName allows any screen.
        if (screenName != null && !screenName.equals(currentScreen)) {
            GlobalLogger.log(sdkInstance.logger, 3, null, null, new DisplayRejectLogSupplier(this, meta, 1), 6);
            return EvaluationStatus.INVALID_SCREEN;
        }
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new EvaluatorDelayLogSupplier(this, 5), 7);
        Object ruleContexts = rules.context;
        // Contexts are checked only when the rule lists some. A null contexts set then fails at
        // once, without the reject log, and a set sharing no element with the rule also fails.
        // Example: rule {"sale"} with contexts {"home","sale"} passes.
        if (ruleContexts != null && !((Collection) ruleContexts).isEmpty()) {
            if (contexts == null) {
                return EvaluationStatus.INVALID_CONTEXT;
            }
            if (Collections.disjoint(contexts, (Collection) rules.context)) {
                GlobalLogger.log(sdkInstance.logger, 3, null, null, new DisplayRejectLogSupplier(this, meta, 2), 6);
                return EvaluationStatus.INVALID_CONTEXT;
            }
        }
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new EvaluatorDelayLogSupplier(this, 6), 7);
        long maxCount = frequencyCapping.maxCount;
        // A maxCount of 0 or less means no cap; with maxCount 3, a showCount of 3 rejects.
        if (maxCount > 0L && campaignState.showCount >= maxCount) {
            GlobalLogger.log(sdkInstance.logger, 3, null, null, new DisplayRejectLogSupplier(this, meta, 3), 6);
            return EvaluationStatus.MAX_COUNT;
        }
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new EvaluatorDelayLogSupplier(this, 7), 7);
        // Example: lastShowTime 1000 and minimumDelay 600 block until currentTime reaches 1600; at
        // 1600 the sum is no longer greater, so the campaign passes.
        if (campaignState.lastShowTime + frequencyCapping.minimumDelay > currentTime) {
            GlobalLogger.log(sdkInstance.logger, 3, null, null, new DisplayRejectLogSupplier(this, meta, 4), 6);
            return EvaluationStatus.CAMPAIGN_DELAY;
        }
        // Only HTML campaigns need a WebView, and this check runs last.
        if (meta.inAppType == InAppType.HTML && !ContextHelper.isWebViewAvailable(context)) {
            GlobalLogger.log(sdkInstance.logger, 3, null, null, new EvaluatorDelayLogSupplier(this, 8), 6);
            return EvaluationStatus.WEB_VIEW_NOT_AVAILABLE;
        }
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new EvaluatorDelayLogSupplier(this, 9), 7);
        return EvaluationStatus.SUCCESS;
    }

    /**
     * Records an incoming push. Three checks gate it: the push-enabled flag in the push
     * repository, PushHelper accepting the payload as an SDK payload, and a non-blank campaign id.
     * For accepted payloads it derives the traffic source, updates the session when the SDK and
     * storage are enabled, and logs the notification as received. Failures are logged and
     * swallowed.
     */
    public void processCampaignPayload(Context context, Bundle payload) {
        try {
            LinkedHashMap providerCaches = PushInstanceProvider.caches;
            if (!PushInstanceProvider.getRepository(context, this.sdkInstance).localRepository.isPushEnabled()) {
                GlobalLogger.log(this.sdkInstance.logger, 0, null, null, new DispatchLogMessage(this, 0), 7);
                return;
            }
            PushHelper pushHelper = PushHelper.instance;
            // Lazy shared PushHelper with a second check inside the lock, so concurrent callers
            // end up sharing one instance.
            if (pushHelper == null) {
                synchronized (PushHelper.class) {
                    pushHelper = PushHelper.instance;
                    if (pushHelper == null) {
                        pushHelper = new PushHelper(0);
                    }
                    PushHelper.instance = pushHelper;
                }
            }
            if (!pushHelper.isSdkPayload(payload)) {
                return;
            }
            // The empty default makes a missing id blank, so missing and blank ids both return
            // here.
            String campaignId = payload.getString("gcm_campaign_id", "");
            if (campaignId == null || StringsKt.isBlank(campaignId)) {
                return;
            }
            h1_2 payloadReader = new h1_2(payload, this.sdkInstance);
            SdkInstance sdkInstance = this.sdkInstance;
            // The traffic source comes from the payload reader built from this bundle and
            // instance.
            TrafficSource trafficSource = payloadReader.J();
            SessionHandler sessionHandler = SharedStorage.getSessionHandler(context, sdkInstance);
            Context sessionContext = sessionHandler.context;
            SdkInstance sessionInstance = sessionHandler.sdkInstance;
            // A session-update failure is logged here, so the received log below still runs.
            try {
                GlobalLogger.log(sessionInstance.logger, 0, null, null, new SourceLogMessage(sessionHandler, trafficSource, 0), 7);
                if (ContextHelper.isSdkEnabled(sessionContext, sessionInstance) && ContextHelper.isStorageEnabled(sessionContext, sessionInstance)) {
                    sessionHandler.updateSessionIfRequired(sessionContext, trafficSource);
                }
            } catch (Exception e) {
                GlobalLogger.log(sessionInstance.logger, 1, e, null, new SessionLogMessage(sessionHandler, 6), 4);
            }
            for (SdkInstance instance : (Collection<SdkInstance>) SdkInstanceManager.getAll().values()) {
                InstanceMeta instanceMeta = instance.instanceMeta;
            }
            NotificationTracker.logReceived(context, payload, this.sdkInstance);
        } catch (Throwable th) {
            GlobalLogger.log(this.sdkInstance.logger, 1, th, null, new DispatchLogMessage(this, 1), 4);
        }
    }

    /**
     * Builds a NotificationPayload from a push Bundle. The notification type and campaign id are
     * required and throw IllegalStateException when missing. Text and buttons fall back to
     * defaults on errors, but an invalid expiry or a malformed features string in the last step
     * throws to the caller.
     */
    public NotificationPayload buildNotificationPayload(Bundle payload) throws JSONException {
        SdkInstance sdkInstance = this.sdkInstance;
        boolean isRichPush = false;
        try {
            // This only decides whether rich text should be tried; a parse error here is logged
            // and treated as not rich.
            if (payload.containsKey("moeFeatures")) {
                String features = payload.getString("moeFeatures");
                if (features != null && features.length() != 0) {
                    isRichPush = new JSONObject(features).has("richPush");
                }
            }
        } catch (JSONException e) {
            GlobalLogger.log(sdkInstance.logger, 1, e, null, new ActionLogMessage(this, 3), 4);
            isRichPush = false;
        }
        String notificationType = payload.getString("gcm_notificationType");
        if (notificationType == null) {
            throw new IllegalStateException("Missing mandatory key gcm_notificationType");
        }
        String campaignId = payload.getString("gcm_campaign_id");
        if (campaignId == null) {
            throw new IllegalStateException("Missing mandatory key gcm_campaign_id");
        }
        TextContent textContent;
        try {
            textContent = isRichPush ? getRichPushText(payload) : null;
            // Rich text is used only when both title and message are non-blank. Otherwise, or on
            // any parse error, the plain gcm_ keys supply the text.
            if (textContent == null || StringsKt.isBlank(textContent.title) || StringsKt.isBlank(textContent.message)) {
                textContent = getDefaultText(payload);
            }
        } catch (Throwable th) {
            GlobalLogger.log(sdkInstance.logger, 1, th, null, new ActionLogMessage(this, 2), 4);
            textContent = getDefaultText(payload);
        }
        String imageUrl = payload.getString("gcm_image_url");
        String channelId = payload.getString("moe_channel_id", "moe_default_channel");
        // Defaults to 90 days from now, given in seconds.
        String inboxExpiry = payload.getString("inbox_expiry", String.valueOf(ContextHelper.currentSeconds() + 7776000L));
        // The expiry is in seconds and is turned into milliseconds: "120" gives 120000. A
        // non-numeric value throws NumberFormatException out of this method.
        long inboxExpiryMillis = Long.parseLong(inboxExpiry) * 1000;
        List actionButtons = EmptyList.INSTANCE;
        try {
            if (payload.containsKey("gcm_actions")) {
                JSONArray actionsJson = new JSONArray(payload.getString("gcm_actions"));
                // Only the first 3 actions are read, even when some of them are dropped. Example:
                // 5 entries with the second one invalid give 2 buttons.
                int min = Math.min(actionsJson.length(), 3);
                ArrayList buttons = new ArrayList<>(min);
                for (int index = 0; index < min; index++) {
                    JSONObject actionJsonObject = actionsJson.getJSONObject(index);
                    ActionButton action = null;
                    try {
                        String title = actionJsonObject.getString("action_title");
                        String actionId = actionJsonObject.optString("action_id");
                        // transformAction may return null, so a button can keep a null action JSON
                        // as long as its title is non-blank.
                        JSONObject actionJson = transformAction(actionJsonObject);
                        action = new ActionButton(title, actionId, actionJson);
                        // A blank title drops the button. Any exception from this entry is logged
                        // and drops only this entry.
                        if (title == null || StringsKt.isBlank(title)) {
                            action = null;
                        }
                    } catch (Throwable th) {
                        action = null;
                        GlobalLogger.log(sdkInstance.logger, 1, th, null, new ActionLogMessage(this, 1), 4);
                    }
                    if (action != null) {
                        buttons.add(action);
                    }
                }
                actionButtons = buttons;
            }
        } catch (Throwable th2) {
            // An invalid actions array is logged and leaves the list empty; the payload is still
            // built.
            GlobalLogger.log(sdkInstance.logger, 1, th2, null, new ActionLogMessage(this, 0), 4);
        }
        AddOnFeatures addOnFeatures;
        // With no features key, or an empty features string, defaults come from AddOnDefaults for
        // this instance. Otherwise each flag is read with its own default, and
        // showMultipleNotification falls back to the instance's push config.
        if (!payload.containsKey("moeFeatures")) {
            addOnFeatures = AddOnDefaults.create(sdkInstance);
        } else {
            String features = payload.getString("moeFeatures");
            if (features != null && features.length() != 0) {
                JSONObject featuresJson = new JSONObject(features);
                JSONObject androidJson = featuresJson.optJSONObject("android");
                // A missing android object acts as an empty one, so every android flag takes its
                // default.
                if (androidJson == null) {
                    androidJson = new JSONObject();
                }
                String msgTag = featuresJson.optString("msgTag", "general");
                boolean ignoreInbox = featuresJson.optBoolean("ignoreInbox", false);
                boolean pushToInbox = featuresJson.optBoolean("pushToInbox", false);
                boolean hasRichPush = featuresJson.has("richPush");
                boolean isPersistent = androidJson.optBoolean("isPersistent", false);
                boolean dismissOnClick = androidJson.optBoolean("dismissOnClick", true);
                long autoDismiss = androidJson.optLong("autoDismiss", -1L);
                boolean showMultipleNotification = androidJson.optBoolean("showMultipleNotification", sdkInstance.initConfig.push.meta.showMultipleNotification);
                String largeIcon = androidJson.optString("largeIcon", "");
                boolean hasHtmlText = androidJson.optBoolean("hasHtmlText", false);
                addOnFeatures = new AddOnFeatures(msgTag, ignoreInbox, pushToInbox, hasRichPush, isPersistent, dismissOnClick, autoDismiss,
                        showMultipleNotification, largeIcon, hasHtmlText);
            } else {
                addOnFeatures = AddOnDefaults.create(sdkInstance);
            }
        }
        return new NotificationPayload(notificationType, campaignId, textContent, imageUrl, channelId, inboxExpiryMillis, actionButtons, addOnFeatures, payload);
    }

    /**
     * Does nothing unless the activity's intent and its extras both exist. It first rebuilds the
     * payload and dismisses the notification when allowed, then logs the click through a queued
     * task, PushUtils and PushEventRegistry. Errors in the dismissal step are caught, so the click
     * logging after it still runs.
     */
    public void onNotificationClicked(FragmentActivity activity) {
        Intent intent = activity.getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                Context applicationContext = activity.getApplicationContext();
                SdkInstance sdkInstance = this.sdkInstance;
                try {
                    GlobalLogger.log(sdkInstance.logger, 0, null, null, new ClickLogMessage(this, 0), 7);
                    String notificationTag = PushUtils.getNotificationTag(extras);
                    NotificationPayload notificationPayload = new PushHandler(sdkInstance, 7).buildNotificationPayload(extras);
                    GlobalLogger.log(sdkInstance.logger, 0, null, null, new PayloadLogMessage(this, notificationPayload, 0), 7);
                    GlobalLogger.log(sdkInstance.logger, 0, null, null, new TripleLogMessage(19, this, notificationPayload, notificationTag), 7);
                    GlobalLogger.log(sdkInstance.logger, 0, null, null, new PayloadLogMessage(this, notificationPayload, 1), 7);
                    // Dismissal needs a notification tag; with a blank tag nothing is cancelled.
                    if (!StringsKt.isBlank(notificationTag)) {
                        AddOnFeatures addOnFeatures = notificationPayload.addOnFeatures;
                        // With dismissOnClick false, the notification is kept. A rich push whose
                        // template the rich handler supports is not cancelled here. Every other
                        // case cancels by tag and dismisses through RichNotificationManager.
                        if (!addOnFeatures.shouldDismissOnClick) {
                            GlobalLogger.log(sdkInstance.logger, 0, null, null, new ClickLogMessage(this, 1), 7);
                        } else if (addOnFeatures.isRichPush) {
                            RichNotificationHandlerImpl richHandler = RichNotificationManager.handler;
                            RichNotificationHandlerImpl templateHandler = RichNotificationManager.handler;
                            // With no rich handler registered, the template counts as unsupported,
                            // so the notification is cancelled.
                            if (templateHandler != null ? templateHandler.isTemplateSupported(applicationContext, notificationPayload, sdkInstance) : false) {
                                GlobalLogger.log(sdkInstance.logger, 0, null, null, new ClickLogMessage(this, 2), 7);
                            } else {
                                PushUtils.cancelNotification(applicationContext, notificationTag);
                                RichNotificationManager.dismissNotification(applicationContext, extras, sdkInstance);
                            }
                        } else {
                            PushUtils.cancelNotification(applicationContext, notificationTag);
                            RichNotificationManager.dismissNotification(applicationContext, extras, sdkInstance);
                        }
                    }
                } catch (Throwable th) {
                    GlobalLogger.log(sdkInstance.logger, 1, th, null, new ClickLogMessage(this, 3), 4);
                }
                CampaignParser parser = CampaignParser.instance;
                // Same lazy, lock-checked creation as PushHelper, giving one shared
                // CampaignParser.
                if (parser == null) {
                    synchronized (CampaignParser.class) {
                        parser = CampaignParser.instance;
                        if (parser == null) {
                            parser = new CampaignParser(0);
                        }
                        CampaignParser.instance = parser;
                    }
                }
                Context clickContext = activity.getApplicationContext();
                SdkInstance clickInstance = this.sdkInstance;
                Intent clickIntent = activity.getIntent();
                ParserLogMessage logMessage = new ParserLogMessage(26, parser);
                GlobalLogger.log(clickInstance.logger, 0, null, null, logMessage, 7);
                // The task receives the click instance, the application context and the intent;
                // submit only queues it.
                Task job = new Task("PUSH_BASE_LOG_NOTIFICATION_CLICK_TASK", false,
                        new TaskRunnable(clickInstance, clickContext, clickIntent, 26));
                clickInstance.taskHandler.submit(job);
                Context trackingContext = activity.getApplicationContext();
                PushUtils.logNotificationClick(trackingContext, this.sdkInstance, extras, true);
                pushevents.PushEventRegistry.notifyPushClicked(this.sdkInstance.instanceMeta.instanceId, extras);
            }
        }
    }

    /**
     * Stores the enabled state as JSON under feature_status and, when enabling, may start
     * authentication-token work. With runAsync true, the same work is queued as a TaskRunnable and
     * this call returns at once.
     */
    public void updateSdkEnabledStatus(Context context, SdkStatus status, boolean runAsync) {
        SdkInstance sdkInstance = this.sdkInstance;
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new InAppLogFlagged(1, this, status, runAsync), 7);
        if (runAsync) {
            sdkInstance.taskHandler.executeRunnable(new TaskRunnable(this, context, status, 12));
            return;
        }
        KeyValueStore preferences = ((PrefsStore) SharedStorage.getRepository(context, sdkInstance).storage.storageProvider).preferences;
        JSONObject featureStatus = new JSONObject();
        try {
            // If put throws, the error is logged and the object saved below is empty, {}.
            featureStatus.put("isSdkEnabled", status.isEnabled);
        } catch (Exception e) {
            LogInstance logger = GlobalLogger.defaultLogger;
            SdkLogger.log(1, e, null, CoreLogs.STATUS_SERIALIZE_ERROR, 4);
        }
        String featureStatusJson = featureStatus.toString();
        preferences.putString("feature_status", featureStatusJson);
        AuthTokenProvider tokenProvider = SharedStorage.getAuthTokenProvider(context, sdkInstance);
        boolean isEnabled = status.isEnabled;
        SdkInstance providerInstance = tokenProvider.sdkInstance;
        // Token work needs all three conditions: the status enabling the SDK, authentication
        // enabled in the network config, and storage enabled. Otherwise only a log entry is
        // written.
        if (isEnabled && providerInstance.initConfig.networkConfig.authentication.enabled && ContextHelper.isStorageEnabled(tokenProvider.context, providerInstance)) {
            GlobalLogger.log(providerInstance.logger, 4, null, null, new LogMessageProvider(28, tokenProvider), 6);
            // A token is fetched and a refresh scheduled only in the foreground and when
            // tokenState holds false; otherwise nothing more happens.
            if (FeatureFlags.isForeground && !(Boolean) tokenProvider.tokenState.value) {
                tokenProvider.fetchToken();
                tokenProvider.scheduleRefresh();
                return;
            }
            return;
        }
        GlobalLogger.log(providerInstance.logger, 2, null, null, new LogMessageProvider(27, tokenProvider), 6);
    }

    /**
     * Writes the opt-out flag only when the instance and its storage are enabled; otherwise the
     * write is skipped and logged.
     */
    public void setDataTrackingOptOut(Context context, boolean optOut) {
        SdkInstance sdkInstance = this.sdkInstance;
        if (ContextHelper.isInstanceEnabled(sdkInstance) && ContextHelper.isStorageEnabled(context, sdkInstance)) {
            ((PrefsStore) SharedStorage.getRepository(context, sdkInstance).storage.storageProvider).preferences.putBoolean("data_tracking_opt_out", optOut);
        } else {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, CoreStaticLogs.DATA_TRACKING_SKIPPED, 7);
        }
    }

    /**
     * Makes sure a stored batch carries meta. A batch whose meta already has a non-blank batch id
     * and request time is left as it is. Otherwise addMetaInfo builds or completes the meta in the
     * payload, and the batch is saved back unless its id is -1.
     */
    public void handleBatchData(Context context, DataBatch batchEntity) {
        SdkInstance sdkInstance = this.sdkInstance;
        try {
            JSONObject batchData = batchEntity.payload;
            BatchInfo meta = parseMetaInfo(batchData);
            if (meta != null) {
                String batchId = (String) meta.batchId;
                if (batchId != null && !StringsKt.isBlank(batchId)) {
                    String requestTime = (String) meta.requestTime;
                    if (requestTime != null && !StringsKt.isBlank(requestTime)) {
                        GlobalLogger.log(sdkInstance.logger, 0, null, null, new BatchUpdaterLog(this, 1), 7);
                        return;
                    }
                }
            }
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new BatchUpdaterLog(this, 2), 7);
            SdkRepository repository = SharedStorage.getRepository(context, sdkInstance);
            addMetaInfo(batchData);
            batchEntity.payload = batchData;
            // An id of -1 skips the repository update, but the payload object has already been
            // changed in place.
            if (batchEntity.id != -1L) {
                repository.updateBatch(batchEntity);
            }
        } catch (Throwable th) {
            GlobalLogger.log(sdkInstance.logger, 1, th, null, new BatchUpdaterLog(this, 3), 4);
        }
    }

    /**
     * Returns the parsed meta with any missing or blank batch id or request time filled with fresh
     * values. With no meta at all, a new BatchInfo gets no device preference, a new id, the
     * current ISO time, this instance's batch-cache entries and -1 in the slot parseMetaInfo fills
     * from b_num.
     */
    public BatchInfo getMetaInfo(JSONObject payload) {
        BatchInfo meta = parseMetaInfo(payload);
        if (meta == null) {
            String newBatchId = ContextHelper.generateBatchId();
            String newRequestTime = ContextHelper.currentIsoTime();
            LinkedHashMap instanceCache = SharedStorage.repositories;
            ArrayList batchEntries = SharedStorage.getBatchCache(sdkInstance).entries;
            meta = new BatchInfo(null, newBatchId, newRequestTime, batchEntries, -1L);
        }
        String batchId = (String) meta.batchId;
        if (batchId == null || StringsKt.isBlank(batchId)) {
            meta.batchId = ContextHelper.generateBatchId();
        }
        String requestTime = (String) meta.requestTime;
        if (requestTime == null || StringsKt.isBlank(requestTime)) {
            meta.requestTime = ContextHelper.currentIsoTime();
        }
        return meta;
    }

    /**
     * Replaces the payload's meta object with bid and request_time from getMetaInfo. dev_pref is
     * added only when a device preference exists and data tracking is opted out, giving
     * {"e_t_p":false}.
     */
    public void addMetaInfo(JSONObject payload) throws JSONException {
        BatchInfo meta = getMetaInfo(payload);
        JSONObject metaJson = new JSONObject();
        metaJson.put("bid", (String) meta.batchId);
        metaJson.put("request_time", (String) meta.requestTime);
        DevicePreferences devPreference = (DevicePreferences) meta.devPreference;
        if (devPreference != null) {
            JSONObject devPrefJson = new JSONObject();
            // parseMetaInfo reads opt-out from whether e_t_p is present, not from its value, so
            // writing false here still reads back as opted out.
            if (devPreference.isDataTrackingOptedOut) {
                devPrefJson.put("e_t_p", false);
            }
            if (devPrefJson.length() > 0) {
                metaJson.put("dev_pref", devPrefJson);
            }
        }
        payload.put("meta", metaJson);
    }

    /**
     * Reads the meta object from a batch payload, or returns null when it is absent or unreadable.
     * A missing bid or request_time becomes an empty string, which getMetaInfo later replaces.
     */
    public BatchInfo parseMetaInfo(JSONObject json) {
        SdkInstance sdkInstance = this.sdkInstance;
        try {
            if (!json.has("meta")) {
                return null;
            }
            JSONObject metaJson = json.getJSONObject("meta");
            DevicePreferences devPreference = null;
            if (metaJson.has("dev_pref")) {
                JSONObject devPrefJson = metaJson.getJSONObject("dev_pref");
                // Only the presence of e_t_p matters: {"e_t_p":false} and {"e_t_p":true} both give
                // an opted-out preference.
                devPreference = new DevicePreferences(devPrefJson.has("e_t_p"));
            }
            return new BatchInfo(devPreference, metaJson.optString("bid", ""), metaJson.optString("request_time", ""),
                    SharedStorage.getBatchCache(sdkInstance).entries, metaJson.optLong("b_num", -1L));
        } catch (Throwable th) {
            GlobalLogger.log(sdkInstance.logger, 1, th, null, new BatchUpdaterLog(this, 0), 4);
            return null;
        }
    }

    /**
     * Refreshes the stored permission state, without notifying listeners, when the last tracked
     * time is older than the daily window.
     */
    public void trackNotificationPermission(Context context) {
        SdkInstance sdkInstance = this.sdkInstance;
        try {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new SdkStateLogMessage(this, 8), 7);
            // With no stored time, the default 0 makes the check below pass, so the first call
            // always refreshes.
            long trackedTime = ((PrefsStore) SharedStorage.getRepository(context, sdkInstance).storage.storageProvider).preferences.getLong("notification_permission_tracked_time", 0L);
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new BatchHelperValueLog(this, trackedTime, 2), 7);
            // Re-checked at most once a day.
            if (trackedTime + 86400000 < System.currentTimeMillis()) {
                GlobalLogger.log(sdkInstance.logger, 0, null, null, new SdkStateLogMessage(this, 9), 7);
                PermissionStateUpdater.update(context, sdkInstance, false, 12);
            }
        } catch (Throwable th) {
            GlobalLogger.log(sdkInstance.logger, 1, th, null, new SdkStateLogMessage(this, 10), 4);
        }
    }

    /**
     * Reads the live notification permission and passes it to updatePushPermissionState with
     * source "settings"; mask 8 drops extras, and notifyListeners is passed through. When
     * permission is granted, the shared PushHelper is created if needed and notified.
     */
    public void trackPermissionStatus(Context context, boolean notifyListeners) {
        try {
            boolean isGranted = ContextHelper.hasNotificationPermission(context);
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new AuthorityBlockLogger(7, isGranted), 7);
            updatePushPermissionState(this, context, isGranted, "settings", null, notifyListeners, 8);
            if (isGranted) {
                if (PushHelper.instance == null) {
                    synchronized (PushHelper.class) {
                        PushHelper pushHelper = PushHelper.instance;
                        PushHelper.instance = pushHelper == null ? new PushHelper(0) : pushHelper;
                    }
                }
                PushHelper.onPermissionGranted(context);
            }
        } catch (Throwable th) {
            GlobalLogger.log(sdkInstance.logger, 1, th, null, PermissionLogs.SYNC_ERROR, 4);
        }
    }

    /**
     * Runs app-open work for each optional module whose handler is loaded: in-app lifecycle
     * registration plus a meta fetch, PushAmpHandler.onAppOpen, and the push base handler's
     * permission update. Modules whose handler is null are skipped.
     */
    public void onAppLaunched(Context context) {
        int initStatus = InitState.status;
        SdkInstance sdkInstance = this.sdkInstance;
        if (InAppManager.handler != null) {
            InAppLifecycleHandler lifecycleHandler = SdkRegistry.getLifecycleHandler(context, sdkInstance);
            SdkInstance handlerInstance = lifecycleHandler.sdkInstance;
            GlobalLogger.log(handlerInstance.logger, 0, null, null, new ControllerLogMessage(28, lifecycleHandler), 7);
            // Registration happens only once; later launches only queue the fetch.
            if (!lifecycleHandler.isRegistered) {
                ControllerLogMessage registerLog = new ControllerLogMessage(29, lifecycleHandler);
                GlobalLogger.log(handlerInstance.logger, 0, null, null, registerLog, 7);
                lifecycleHandler.register();
            }
            InAppController controller = SdkRegistry.getController(sdkInstance);
            SdkInstance controllerInstance = controller.sdkInstance;
            GlobalLogger.log(controllerInstance.logger, 0, null, null, new ControllerLogMessage(17, controller), 7);
            // The fetch runs as a task on the controller instance's task handler and receives the
            // context and that instance.
            Task job = new Task("FETCH_IN_APP_META_TASK", true, new LifecycleTask(context, controllerInstance, 2));
            controllerInstance.taskHandler.execute(job);
        }
        PushAmpHandler pelroTroHandler = PelroTroHelper.handler;
        if (pelroTroHandler != null) {
            pelroTroHandler.onAppOpen(context, sdkInstance);
        }
        int rttStatus = RttHandlerLoader.rttInitStatus;
        int cardStatus = CardHandlerLoader.cardInitStatus;
        PushManager.a.getClass();
        PushBaseHandler pushBaseHandler = PushManager.b;
        if (pushBaseHandler != null) {
            pushBaseHandler.updateNotificationPermission(context, sdkInstance);
        }
    }

    /**
     * Shows an in-app campaign carried in a push Bundle. It requires one of the two in-app keys, a
     * loaded in-app handler, and remote config enabling both the in-app module and the app.
     * Display errors are logged, not thrown.
     */
    public void handleInAppPayload(Context context, Bundle payload) {
        if (payload.containsKey("moe_inapp") || payload.containsKey("moe_inapp_cid")) {
            SdkInstance sdkInstance = this.sdkInstance;
            InAppHandlerImpl inAppHandler = InAppManager.handler;
            if (inAppHandler != null) {
                RemoteConfig remoteConfig = sdkInstance.remoteConfig;
                if (remoteConfig.moduleStatus.isInAppEnabled && remoteConfig.isAppEnabled && inAppHandler != null) {
                    InAppController controller = SdkRegistry.getController(sdkInstance);
                    SdkInstance controllerInstance = controller.sdkInstance;
                    try {
                        GlobalLogger.log(controllerInstance.logger, 0, null, null, new ControllerLogMessage(22, controller), 7);
                        new ActionHandler(controllerInstance, 7).showInApp(context, payload);
                    } catch (Throwable th) {
                        GlobalLogger.log(controllerInstance.logger, 1, th, null, new ControllerLogMessage(23, controller), 4);
                    }
                }
            }
        }
    }

    /**
     * Tracks a permission allowed or blocked event, with the OS version and the source as
     * attributes. The event is submitted as a TRACK_EVENT task on the instance looked up by this
     * instance's id; if no instance is registered under that id, nothing is sent.
     */
    public void trackPermissionEvent(Context context, boolean permissionState, String source, Bundle screenExtras) {
        SdkInstance sdkInstance = this.sdkInstance;
        try {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, PermissionLogs.TRACK_START, 7);
            String eventName = permissionState ? "MOE_PUSH_PERMISSION_STATE_ALLOWED" : "MOE_PUSH_PERMISSION_STATE_BLOCKED";
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new DebugMessage(eventName, 13), 7);
            GlobalLogger.log(sdkInstance.logger, 0, null, null, PermissionLogs.TRACK_EVENT, 7);
            InAppCampaignHolder inAppCampaignHolder = new InAppCampaignHolder(1, (byte) 0);
            inAppCampaignHolder.putAttribute(Build.VERSION.RELEASE, "os_version");
            inAppCampaignHolder.putAttribute(source, "source");
            // For any source other than "settings", each extras key is copied as an attribute
            // under the same name, next to os_version and source.
            if (!source.equals("settings") && screenExtras != null) {
                Iterable keySet = screenExtras.keySet();
                if (keySet != null) {
                    for (String key : (Iterable<String>) keySet) {
                        inAppCampaignHolder.putAttribute(screenExtras.get(key), key);
                    }
                }
            }
            SdkInstance trackingInstance = SdkInstanceManager.getInstance(sdkInstance.instanceMeta.instanceId);
            if (trackingInstance != null) {
                trackingInstance.taskHandler.submit(new Task("TRACK_EVENT", false, new TaskDispatcher(trackingInstance, context, eventName, inAppCampaignHolder, 2)));
            }
        } catch (Throwable th) {
            LogInstance logger = GlobalLogger.defaultLogger;
            SdkLogger.log(1, th, null, PermissionLogs.TRACK_ERROR, 4);
        }
    }

    /**
     * Syncs the advertising id and limit-ad-tracking flag to user attributes, but only when GAID
     * tracking is enabled and advertising info is available. Each value is sent and stored only
     * when it differs from the saved one.
     */
    public void syncDeviceIdentifiers(Context context) {
        SdkInstance sdkInstance = this.sdkInstance;
        try {
            SdkRepository repository = SharedStorage.getRepository(context, sdkInstance);
            DataStorage localRepository = repository.storage;
            if (!localRepository.getIdentifierTrackingPreference().isGaidTrackingEnabled) {
                return;
            }
            String savedGaid = localRepository.getGaid();
            int savedLimitAdTracking = ((PrefsStore) localRepository.storageProvider).preferences.getInt("PREF_KEY_MOE_ISLAT", 0);
            AdvertisingInfo adInfo = W1_2.U(context);
            if (adInfo == null) {
                return;
            }
            String gaid = adInfo.id;
            // A blank id is never sent, and an unchanged id is skipped, so repeated calls send
            // nothing new.
            if (!StringsKt.isBlank(gaid) && !gaid.equals(savedGaid)) {
                PushUtils.setUserAttribute(context, "MOE_GAID", gaid, sdkInstance.instanceMeta.instanceId);
                repository.getClass();
                ((PrefsStore) repository.storage.storageProvider).preferences.putString("PREF_KEY_MOE_GAID", gaid);
            }
            int limitAdTracking = adInfo.limitAdTracking;
            // The saved flag defaults to 0, so a device that never stored it and reports 0 sends
            // nothing.
            if (limitAdTracking == savedLimitAdTracking) {
                return;
            }
            PushUtils.setUserAttribute(context, "MOE_ISLAT", String.valueOf(limitAdTracking), sdkInstance.instanceMeta.instanceId);
            ((PrefsStore) repository.storage.storageProvider).preferences.putInt(limitAdTracking, "PREF_KEY_MOE_ISLAT");
        } catch (Throwable th) {
            GlobalLogger.log(sdkInstance.logger, 1, th, null, new SdkStateLogMessage(this, 11), 4);
        }
    }

    /**
     * Uses a second handler on the same instance. A device with data tracking opted out resets the
     * feature state, and a disabled SDK queues trackPushDismissal's runnable with
     * ComplianceType.OTHER.
     */
    public void validateSdkState(Context context) {
        LinkedHashMap instanceCache = SharedStorage.repositories;
        SdkInstance sdkInstance = this.sdkInstance;
        DevicePreferences devicePreference = SharedStorage.getRepository(context, sdkInstance).storage.getDevicePreferences();
        PushHandler handler = new PushHandler(sdkInstance, 1);
        if (devicePreference.isDataTrackingOptedOut) {
            handler.resetFeatureState(context);
        }
        if (!ContextHelper.isSdkEnabled(context, sdkInstance)) {
            SdkStateLogMessage logMessage = new SdkStateLogMessage(this, 12);
            GlobalLogger.log(sdkInstance.logger, 0, null, null, logMessage, 7);
            handler.trackPushDismissal(context, ComplianceType.OTHER);
        }
    }

    /**
     * Replaces the instance's feature state with a disabled FeatureState holding a fresh
     * FeatureConfig, then queues a CoreTask with the context and this handler; the swap is done
     * before the task is queued.
     */
    public void resetFeatureState(Context context) {
        SdkInstance sdkInstance = this.sdkInstance;
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new CoreLogMessage(this, 7), 7);
        int initStatus = InitState.status;
        ConfigHolder initConfig = sdkInstance.initConfig;
        initConfig.featureState.getClass();
        FeatureConfig.Companion.getClass();
        FeatureConfig featureConfig = new FeatureConfig();
        initConfig.featureState = new FeatureState(false, featureConfig);
        sdkInstance.taskHandler.executeRunnable(new CoreTask(context, this, 0));
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The unchecked cast leaves the throwable unchanged, so it propagates as it is, and the
        // method never returns normally.
        throw (T) thrown;
    }
}
