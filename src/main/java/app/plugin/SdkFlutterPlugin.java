/*
 * Routes each Dart call on the "plugin_base/core" channel to PluginHelper and sends SDK events
 * back to Dart as method calls on that same channel. On attach, emit becomes the helper's emitter.
 * On detach, the helper drops it and every app is marked not ready, so its events are held again.
 * Most calls answer success(null) once the helper returns. getSelfHandledInApps and
 * exportStoredData answer later through their own callbacks, unknown methods answer
 * notImplemented, and any throwable becomes an error result.
 */
package app.plugin;

import account.AccountMeta;
import app.errors.ErrorReporter;
import app.event.EventKind;
import app.event.PluginEvent;
import app.event.push.PushClick;
import app.inapp.AuthCallback;
import app.moengage.support.MoEUtils;
import app.pushtoken.TokenEvent;
import campaign.model.Rules;
import campaigndata.CampaignLifecycleData;
import campaigninfo.CampaignInfo;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import logging.GlobalLogger;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import plugin.MethodChannelPlugin;
import plugin.base.PluginBaseHolder;
import results.ResultCode;
import selfhandled.SelfHandledData;
import synerex.SyneRexHolder;
import tokens.PushToken;

/**
 * The host side of the SDK's Flutter plugin, channel "plugin_base/core": the Dart side's calls (a
 * JSON payload each) go to PluginHelper, and the SDK's events go to the Dart side as calls on the
 * same channel (onPushClick, onPushTokenGenerated, onInAppSelfHandle, ...), each with its JSON.
 */
public final class SdkFlutterPlugin extends MethodChannelPlugin {
    public static final String CHANNEL = "plugin_base/core";

    private final PluginHelper helper = new PluginHelper();

    public SdkFlutterPlugin() {
        super(CHANNEL);
    }

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        super.onAttachedToEngine(binding);
        // setEventEmitter sends every event held so far through emit straight away, in the order
        // the events were held.
        helper.setEventEmitter(this::emit);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        super.onDetachedFromEngine(binding);
        helper.onFrameworkDetached();
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // A call without arguments passes a null payload to the helper; anything the helper then
        // throws ends up in the catch below as an error result.
        String payload = call.arguments == null ? null : call.arguments.toString();
        try {
            switch (call.method) {
                case "initialise":
                    // Only the app id is read from accountMeta here; a payload without it throws
                    // JSONException before any setup runs.
                    helper.initialise(PluginHelper.appIdOf(payload));
                    break;
                case "trackEvent":
                    helper.trackEvent(context, payload);
                    break;
                case "setUserAttribute":
                    helper.setUserAttribute(context, payload);
                    break;
                case "passPushPayload":
                    helper.passPushPayload(context, payload);
                    break;
                case "passPushToken":
                    helper.passPushToken(context, payload);
                    break;
                case "storeFeatureStatus":
                    helper.storeFeatureStatus(context, payload);
                    break;
                case "getSelfHandledInApp":
                    helper.getSelfHandledInApp(context, payload);
                    break;
                case "getSelfHandledInApps":
                    // The delegate answers the call once the in-apps are fetched: sendResult wraps
                    // them with campaignsJson, and sendError passes the error through unchanged.
                    helper.getSelfHandledInApps(context, payload, new ErrorReporter(new ErrorReporter.Delegate() {
                        @Override
                        public void sendResult(ResultCode code, List data) {
                            result.success(campaignsJson(code, data).toString());
                        }

                        @Override
                        public void sendError(Object details, String code, String message) {
                            result.error(code, message, details);
                        }
                    }));
                    // Return instead of break because the delegate answers later; falling through
                    // to success(null) would answer the same call twice.
                    return;
                case "selfHandledShown":
                    helper.selfHandledShown(context, payload);
                    break;
                case "setAppContext":
                    helper.setAppContext(payload);
                    break;
                case "resetAppContext":
                    helper.resetAppContext(payload);
                    break;
                case "flush":
                    helper.flush(context, payload);
                    break;
                case "exportStoredData":
                    // The result is handed to a background task, which answers it off the main
                    // thread, so this case also returns without answering here.
                    helper.exportStoredData(context, payload, result);
                    return;
                default:
                    result.notImplemented();
                    return;
            }
            // Success means the helper accepted the call, not that the work is done;
            // setUserAttribute, for instance, only submits a task to the instance's task handler.
            result.success(null);
        } catch (Throwable t) {
            // The first three entries of the error details become the error code (as text), the
            // message and the details.
            List<Object> details = app.inapp.InAppUtilsKt.getErrorDetails(t);
            result.error(String.valueOf(details.get(0)), (String) details.get(1), details.get(2));
        }
    }

    /** The emitter: an SDK event as a call on the Dart side. */
    void emit(SyneRexHolder event) {
        try {
            // A PushClick is handled before the PluginEvent cast, and it goes to Dart as
            // onInAppSelfHandle with the self-handled JSON of its data.
            if (event instanceof PushClick) {
                PushClick click = (PushClick) event;
                channel.invokeMethod("onInAppSelfHandle", selfHandledJson(click.appIdentifier.appId, click.data).toString());
                return;
            }
            // Every other event must be a PluginEvent; only JSONException is caught below, so any
            // other failure leaves emit.
            PluginEvent pluginEvent = (PluginEvent) event;
            AccountMeta account = new AccountMeta(pluginEvent.appIdentifier.appId);
            if (pluginEvent.component == EventKind.PUSH_CLICKED) {
                // The push data is copied into a new HashMap before it is wrapped for
                // buildPushDataObject.
                HashMap<String, Object> data = new HashMap<>((Map<String, Object>) pluginEvent.data);
                channel.invokeMethod("onPushClick", MoEUtils.INSTANCE.buildPushDataObject(new AuthCallback(account, data)).toString());
            } else if (pluginEvent.component == EventKind.PUSH_TOKEN_GENERATED) {
                channel.invokeMethod("onPushTokenGenerated", MoEUtils.INSTANCE.buildPushTokenJson(new TokenEvent(account, (PushToken) pluginEvent.data)).toString());
            } else {
                Object data = pluginEvent.data;
                // Data that is not SelfHandledData gives JSON with accountMeta only. Campaign
                // lifecycle data then gets a "data" object holding just the campaign id, name and
                // context.
                JSONObject json = selfHandledJson(account.appId, data instanceof SelfHandledData ? (SelfHandledData) data : null);
                if (data instanceof CampaignLifecycleData) {
                    json.put("data", campaignJson(((CampaignLifecycleData) data).campaignInfo));
                }
                // Every other kind goes out as "on" followed by the component's string form.
                channel.invokeMethod("on" + pluginEvent.component, json.toString());
            }
        } catch (JSONException e) {
            // When building the JSON fails, the event is logged and dropped; nothing reaches Dart.
            GlobalLogger.log(PluginBaseHolder.getInfo(), 1, e, null, PluginEventMessage.bundleToJsonLog, 4);
        }
    }

    /**
     * {"accountMeta":{"appId"}, "data": {type, campaignId, campaignName, campaignContext, selfHandled{payload,
     * dismissInterval, displayRules{screenName, contexts}}}} (no "data" without a campaign): the shape that
     * InAppController.parseCampaign reads back when Dart sends the campaign back.
     */
    static JSONObject selfHandledJson(String appId, SelfHandledData data) throws JSONException {
        JSONObject json = new JSONObject().put("accountMeta", MoEUtils.INSTANCE.buildAccountMetaJson(new AccountMeta(appId)));
        if (data != null) {
            // A null screen name is sent as "" so the key is always present; the contexts are
            // copied into a JSON array.
            Rules rules = data.config.displayRules;
            // Self-handled campaigns are always sent with type "general".
            json.put("data", campaignJson(data.campaign).put("type", "general")
                    .put("selfHandled", new JSONObject().put("payload", data.config.payload)
                            .put("dismissInterval", data.config.dismissInterval)
                            .put("displayRules", new JSONObject().put("screenName", rules.screenName == null ? "" : rules.screenName)
                                    .put("contexts", new JSONArray((Collection<?>) rules.context)))));
        }
        return json;
    }

    /** {campaignId, campaignName, campaignContext} of a campaign (no campaignContext when it has none). */
    private static JSONObject campaignJson(CampaignInfo campaign) throws JSONException {
        // org.json drops a key that is put with a null value, which is how a missing campaign
        // context leaves no key.
        return new JSONObject().put("campaignId", campaign.campaignId).put("campaignName", campaign.campaignName)
                .put("campaignContext", campaign.campaignContext == null ? null : campaign.campaignContext.payload);
    }

    private static JSONObject campaignsJson(ResultCode code, List data) {
        JSONArray campaigns = new JSONArray();
        if (data != null) {
            for (Object campaign : data) {
                try {
                    // Each SelfHandledData is written with its own account's app id; any other
                    // item is written as its string form.
                    campaigns.put(campaign instanceof SelfHandledData
                            ? selfHandledJson(((SelfHandledData) campaign).accountMeta.appId, (SelfHandledData) campaign) : String.valueOf(campaign));
                } catch (JSONException e) {
                    // When one campaign's JSON fails, that item falls back to its string form, so
                    // the rest of the list is still sent.
                    campaigns.put(String.valueOf(campaign));
                }
            }
        }
        try {
            // The result code is sent by its enum constant name, next to the campaigns array.
            return new JSONObject().put("resultCode", code.name()).put("campaigns", campaigns);
        } catch (JSONException e) {
            // This exception is thrown out of the delegate's sendResult, so the call gets no
            // success answer.
            throw new IllegalStateException(e);
        }
    }
}
