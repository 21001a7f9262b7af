/*
 * Drives the SDK's Flutter plugin as Dart would, invoking channel methods through the cached
 * engine with the inherited call helper, then checks both the Reply and the side effects: stored
 * data points, cached attributes, preferences, registries and the calls the host sent back to
 * Dart. Each call's argument is a JSON string with accountMeta.appId and an optional data object,
 * built by payload; sdkCall fixes the app id to APP_ID. Work that runs off the calling thread is
 * awaited with drain or eventually before asserting. The test server started before each test
 * serves the campaign payloads and meta that some tests place in its maps.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import account.AccountMeta;
import android.content.Intent;
import android.os.Bundle;
import app.event.EventKind;
import app.event.PluginEvent;
import app.inapp4.SdkRegistry;
import app.plugin.EventDispatcher;
import app.plugin.InstanceRegistry;
import app.plugin.SdkFlutterPlugin;
import campaigndata.CampaignLifecycleData;
import campaigninfo.CampaignInfo;
import entity.DataPointEntity;
import identity.AppIdentifier;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import meta.CampaignContext;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import provider.SharedStorage;
import push.click.PushClickActivity;

/** L1–L10: the SDK's Flutter plugin: Dart calls into the SDK and the SDK's events out to Dart. */
public class PluginJobsTest extends PluginJobsTestBase {
    /**
     * Every call and every sentToDart filter in these tests uses this one channel name.
     */
    private static final String CH = SdkFlutterPlugin.CHANNEL;
    @Before
    public void startServer() throws Exception {
        // Runs before each test, so the server's campaignPayloads and campaignMeta maps are
        // available for the self-handled and push-click cases to fill.
        useServer();
    }

    /**
     * JSONObject.put returns the same object, so both branches yield json. Example: payload("a",
     * null) gives {"accountMeta":{"appId":"a"}}, and with data {"x":1} it gives
     * {"accountMeta":{"appId":"a"},"data":{"x":1}}.
     */
    static String payload(String appId, JSONObject data) throws Exception {
        JSONObject json = new JSONObject().put("accountMeta", new JSONObject().put("appId", appId));
        return (data == null ? json : json.put("data", data)).toString();
    }

    /**
     * Always addresses APP_ID; tests for other app ids call call with payload directly.
     */
    Reply sdkCall(String method, JSONObject data) throws Exception {
        return call(CH, method, payload(APP_ID, data));
    }

    /** The events the SDK sent to Dart, as "method json". */
    List<String> dartEvents() {
        List<String> events = new ArrayList<>();
        for (MethodCall call : sentToDart(CH)) {
            // The "method arguments" form lets tests compare whole events as plain strings, as in
            // the L2 case.
            events.add(call.method + " " + call.arguments);
        }
        return events;
    }

    List<JSONObject> points(String name) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        // Reads up to 1000 stored points; each point's details is JSON whose N key holds the event
        // name.
        for (DataPointEntity point : SharedStorage.getRepository(app(), sdk()).storage.getDataPoints(1000)) {
            JSONObject json = new JSONObject(point.details);
            // optString gives "" when N is missing, so such points never match a non-empty name.
            if (name.equals(json.optString("N"))) {
                found.add(json);
            }
        }
        return found;
    }

    @Test
    public void L1_initialiseRegistersListenersOnce() throws Exception {
        assertTrue(sdkCall("initialise", null).done);
        // The second initialise checks that repeating the call does not register listeners twice:
        // each registry still holds one.
        sdkCall("initialise", null);
        assertEquals(1, pushevents.PushEventRegistry.listeners.size());
        assertEquals(1, pushtokens.PushTokenRegistry.listeners.size());
        inapp.InAppStateHolder state = SdkRegistry.getState(sdk());
        assertEquals(1, state.listeners.size());
        assertNotNull(state.nudgeListener);
        assertNotNull(state.inAppDataListener);
        assertTrue(InstanceRegistry.getInstance(APP_ID).ready);
    }

    @Test
    public void L2_L3_eventsHeldUntilReadyAndAttached() throws Exception {
        // Self-handled data of an app whose Dart side is not ready: held in its queue.
        call(CH, "getSelfHandledInApp", payload("other", null));
        // Idling the main looper runs posted work; since "other" was never initialised, its event
        // is queued in pendingTasks rather than sent.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, InstanceRegistry.getInstance("other").pendingTasks.size());
        assertTrue(dartEvents().isEmpty());
        // Initialising "other" flushes the queue; the held event carries only accountMeta because
        // no campaign was served for that app.
        call(CH, "initialise", payload("other", null));
        assertEquals(List.of("onInAppSelfHandle {\"accountMeta\":{\"appId\":\"other\"}}"), dartEvents());
        assertSame(InstanceRegistry.getInstance("a"), InstanceRegistry.getInstance("a"));
        // No engine attached: events wait in the dispatcher until one is.
        EventDispatcher.emitter = null;
        CampaignInfo c1 = new CampaignInfo(new CampaignContext("x1", new JSONObject().put("cid", "x1"), null), "c1", "n1");
        EventDispatcher.queueOrSendEvent(new PluginEvent(EventKind.INAPP_DISMISSED, new AppIdentifier(APP_ID),
                new CampaignLifecycleData(c1, new AccountMeta(APP_ID))));
        assertEquals(1, EventDispatcher.pendingEvents.size());
        // Creating an engine attaches the plugin, which flushes pendingEvents to this new engine,
        // so the event is read from second's executor and not from the cached one.
        FlutterEngine second = new FlutterEngine(app());
        assertTrue(EventDispatcher.pendingEvents.isEmpty());
        // Each sentToDart entry is a [channel, MethodCall] pair, as the base class reads them.
        MethodCall sent = (MethodCall) second.dartExecutor.sentToDart.get(0)[1];
        // The Dart method name is "on" followed by the event kind's name.
        assertEquals("onINAPP_DISMISSED", sent.method);
        assertEquals("c1", new JSONObject(sent.arguments.toString()).getJSONObject("data").getString("campaignId"));
    }

    @Test
    public void L4_trackEventFromDart() throws Exception {
        // General attributes land in EVENT_ATTRS, while the location attribute lands in
        // EVENT_ATTRS_CUST.
        JSONObject attributes = new JSONObject()
                .put("generalAttributes", new JSONObject().put("a", 1))
                .put("locationAttributes", new JSONObject().put("home", new JSONObject().put("latitude", 1).put("longitude", 2)));
        assertTrue(sdkCall("trackEvent", new JSONObject().put("eventName", "buy").put("eventAttributes", attributes)).done);
        drain();
        JSONObject buy = points("buy").get(0);
        assertEquals(1, new JSONObject(buy.getString("EVENT_ATTRS")).getInt("a"));
        assertTrue(buy.getString("EVENT_ATTRS_CUST").contains("home"));
    }

    @Test
    public void L4_L12_badPayloadsAnswerWithErrorDetails() throws Exception {
        // A name of a single space is rejected just like an empty one. On failure, code carries
        // the exception's toString, message its simple class name, and details a "Cause: ...,
        // Stacktrace: ..." string.
        Reply blank = sdkCall("trackEvent", new JSONObject().put("eventName", " "));
        assertEquals("java.lang.IllegalStateException: Event name cannot be null or empty", blank.code);
        assertEquals("IllegalStateException", blank.message);
        assertTrue(((String) blank.details).startsWith("Cause: null, Stacktrace: java.lang.IllegalStateException"));
        // An unknown campaign type here, like the unknown attribute type "colour" below, is
        // answered with IllegalArgumentException.
        JSONObject campaign = new JSONObject().put("type", "other").put("campaignId", "c1");
        assertEquals("IllegalArgumentException", sdkCall("selfHandledShown", campaign).message);
        JSONObject attribute = new JSONObject().put("attributeName", "x").put("type", "colour").put("attributeValue", 1);
        assertEquals("IllegalArgumentException", sdkCall("setUserAttribute", attribute).message);
        // A bare "{}" lacks accountMeta, so reading it fails with JSONException before any SDK
        // work starts.
        assertEquals("JSONException", call(CH, "trackEvent", "{}").message);
        // Push exceptions map to a three-item list of code, message and details; here the details
        // are null.
        List<Object> push = app.inapp.InAppUtilsKt.getErrorDetails(new push.PushException("E1", "push failed", null));
        assertEquals(java.util.Arrays.asList("E1", "push failed", null), push);
        assertEquals(3, app.support3.MessageUtils.Companion.getExceptionDetails(new IllegalStateException("x")).size());
    }

    @Test
    public void L5_attributeTokenToggleAndPushFromDart() throws Exception {
        // A location attribute takes its coordinates from a locationAttribute object instead of
        // attributeValue.
        sdkCall("setUserAttribute", new JSONObject().put("attributeName", "loc").put("type", "location")
                .put("locationAttribute", new JSONObject().put("latitude", 1).put("longitude", 2)));
        sdkCall("setUserAttribute", new JSONObject().put("attributeName", "plan").put("type", "general").put("attributeValue", "gold"));
        drain();
        assertEquals("gold", SharedStorage.getRepository(app(), sdk()).storage.getCachedAttribute("plan").value);
        // The cached location value is a string that contains the coordinates.
        assertTrue(SharedStorage.getRepository(app(), sdk()).storage.getCachedAttribute("loc").value.contains("1"));
        sdkCall("passPushToken", new JSONObject().put("token", "t").put("service", "fcm"));
        drain();
        storage.preferences.KeyValueStore prefs = SharedStorage.getRepository(app(), sdk()).storage.storageProvider.preferences;
        assertEquals("t", prefs.getString("registration_id", ""));
        // No drain is needed here: the feature flag is already in the preferences when the call
        // returns.
        sdkCall("storeFeatureStatus", new JSONObject().put("type", "ad_id_tracking").put("state", true));
        assertTrue(prefs.getBoolean("is_gaid_tracking_enabled", false));
        // Sending data_tracking with state false sets the opt-out flag to true, which is the
        // reverse sense.
        sdkCall("storeFeatureStatus", new JSONObject().put("type", "data_tracking").put("state", false));
        assertTrue(prefs.getBoolean("data_tracking_opt_out", false));
        // The apns service is rejected with IllegalArgumentException.
        assertEquals("IllegalArgumentException", sdkCall("passPushToken", new JSONObject().put("token", "t").put("service", "apns")).message);
    }

    /** Self-handled campaign c1 (context cid "x1") served, the app opened, and Dart asking for it: what Dart got. */
    Object selfHandledSentToDart() throws Exception {
        // The server serves c1 as a self-handled campaign whose context cid is "x1"; setting up an
        // activity and draining lets the SDK load it before Dart asks.
        server.campaignPayloads.put("c1", InAppJobsTest.payload("c1", "SELF_HANDLED").put("campaign_context", new JSONObject().put("cid", "x1")));
        server.campaignMeta.put("c1", InAppJobsTest.meta("c1", "SELF_HANDLED"));
        sdkCall("initialise", null);
        Robolectric.buildActivity(android.app.Activity.class).setup();
        drain();
        sdkCall("getSelfHandledInApp", null);
        // The campaign does not come back in the Reply; it arrives later as an onInAppSelfHandle
        // call to Dart.
        eventually(() -> !dartEvents().isEmpty());
        assertEquals("onInAppSelfHandle", sentToDart(CH).get(0).method);
        // The raw arguments are returned so that L7 can send back exactly what Dart received.
        return sentToDart(CH).get(0).arguments;
    }

    @Test
    public void L6_selfHandledRequestsKnownAndUnknownApp() throws Exception {
        JSONObject data = new JSONObject(selfHandledSentToDart().toString()).getJSONObject("data");
        assertEquals("c1", data.getString("campaignId"));
        assertEquals("x1", data.getJSONObject("campaignContext").getString("cid"));
        // The self-handled payload is passed on as a string, not as a parsed object.
        assertEquals("{\"offer\":\"c1\"}", data.getJSONObject("selfHandled").getString("payload"));
        // Unlike the single request, the plural form answers through the Reply, with a JSON string
        // whose resultCode is SUCCESS.
        Reply many = sdkCall("getSelfHandledInApps", null);
        eventually(() -> many.done);
        JSONObject answer = new JSONObject((String) many.value);
        assertEquals("SUCCESS", answer.getString("resultCode"));
        assertEquals("c1", answer.getJSONArray("campaigns").getJSONObject(0).getJSONObject("data").getString("campaignId"));
        // For an app id with no instance, the request fails with SELF_HANDLED_IN_APPS_ERROR, while
        // flush for the same id still completes.
        Reply unknown = call(CH, "getSelfHandledInApps", payload("nobody", null));
        eventually(() -> unknown.done);
        assertEquals("SELF_HANDLED_IN_APPS_ERROR", unknown.code);
        assertEquals("Error occurred", unknown.message);
        assertTrue(call(CH, "flush", payload("nobody", null)).done);
    }

    @Test
    public void L7_selfHandledShownFromDart() throws Exception {
        Object received = selfHandledSentToDart();
        // With no default instance set, the shown call leaves c1's showCount at 0.
        sdk.SdkInstanceManager.defaultInstance = null;
        call(CH, "selfHandledShown", received);
        drain();
        assertEquals(0L, ((campaign.model.InAppCampaign) SdkRegistry.getCache(sdk()).campaignMetaMap.get("c1")).campaignState.showCount);
        sdk.SdkInstanceManager.defaultInstance = sdk();
        // Once the default instance is restored, the same arguments record an IN_APP_SHOWN point,
        // raise showCount to 1 and mark c1 as visible, and the reply has no error code.
        Reply shown = call(CH, "selfHandledShown", received);
        assertTrue(shown.done);
        assertNull(shown.code);
        drain();
        JSONObject impression = new JSONObject(points("IN_APP_SHOWN").get(0).getString("EVENT_ATTRS"));
        assertEquals("c1", impression.getString("campaign_id"));
        assertEquals("name c1", impression.getString("campaign_name"));
        assertEquals(1L, ((campaign.model.InAppCampaign) SdkRegistry.getCache(sdk()).campaignMetaMap.get("c1")).campaignState.showCount);
        assertTrue(SdkRegistry.getStateHolder(sdk()).visibleCampaignIds.contains("c1"));
    }

    @Test
    public void L8_setAndResetAppContext() throws Exception {
        SdkRegistry.getCache(sdk()).isDisabled = true; // test-in-app events are held while this is set
        // The contexts array replaces currentCampaignState, here with {"a"}.
        sdkCall("setAppContext", new JSONObject().put("contexts", new JSONArray().put("a")));
        assertEquals(Collections.singleton("a"), SdkRegistry.getCache(sdk()).currentCampaignState);
        sdkCall("resetAppContext", null);
        assertTrue(((java.util.Set<?>) SdkRegistry.getCache(sdk()).currentCampaignState).isEmpty());
        // A call for an unknown app still completes, but it leaves APP_ID's state untouched.
        assertTrue(call(CH, "setAppContext", payload("nobody", new JSONObject().put("contexts", new JSONArray().put("b")))).done);
        assertTrue(((java.util.Set<?>) SdkRegistry.getCache(sdk()).currentCampaignState).isEmpty());
        drain();
        List<String> events = new ArrayList<>();
        // With isDisabled held, the tracking events stay in this cache in call order; only the two
        // APP_ID calls appear, not the "nobody" one.
        for (Object event : SdkRegistry.getEventProcessor(sdk()).nortaVanEventTrackingDataCache) {
            events.add(((testinappmodel.NortaVanTrackingData) event).eventName);
        }
        assertEquals(List.of("CONTEXT_SET", "CONTEXT_RESET"), events);
    }

    @Test
    public void L9_pushClickReachesDartAsJson() throws Exception {
        server.campaignPayloads.put("c3", InAppJobsTest.payload("c3", "POP_UP").put("campaign_context", new JSONObject().put("cid", "x3")));
        server.campaignMeta.put("c3", InAppJobsTest.meta("c3", "POP_UP"));
        sdkCall("initialise", null);
        drain();
        // A push payload for c1 with an extra key x; isDefaultAction is moved out of payload and
        // into data.
        Bundle extras = PushJobsTest.payload("c1");
        extras.putBoolean("isDefaultAction", true);
        extras.putInt("x", 1);
        // Only create() is run, which is enough for the click activity to handle the click.
        Robolectric.buildActivity(PushClickActivity.class, new Intent(app(), PushClickActivity.class).putExtras(extras)).create();
        drain();
        JSONObject click = new JSONObject(sentToDart(CH).get(0).arguments.toString());
        assertEquals("onPushClick", sentToDart(CH).get(0).method);
        assertEquals(APP_ID, click.getJSONObject("accountMeta").getString("appId"));
        JSONObject data = click.getJSONObject("data");
        assertEquals("android", data.getString("platform"));
        assertTrue(data.getBoolean("isDefaultAction"));
        assertEquals(1, data.getJSONObject("payload").getInt("x"));
        assertFalse(data.getJSONObject("payload").has("isDefaultAction"));
        // appIdentityFromJson reads accountMeta at the top level, so the data object, which has
        // none, throws JSONException.
        assertEquals(APP_ID, app.moengage.support.MoEUtils.INSTANCE.appIdentityFromJson(click).appId);
        assertThrows(org.json.JSONException.class, () -> app.moengage.support.MoEUtils.INSTANCE.appIdentityFromJson(data));
        // An in-app shown after the click (HTML: the device has a WebView): its campaign reaches Dart as an object.
        org.robolectric.Shadows.shadowOf(app().getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_WEBVIEW, true);
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        drain();
        // The shown event is the second call to Dart, after the click at index 0, which is why the
        // wait is for two events.
        SdkRegistry.getController(sdk()).showGeneralInApp(activity);
        eventually(() -> dartEvents().size() == 2);
        assertEquals("onINAPP_SHOWN", sentToDart(CH).get(1).method);
        JSONObject shown = new JSONObject(sentToDart(CH).get(1).arguments.toString());
        assertEquals(APP_ID, shown.getJSONObject("accountMeta").getString("appId"));
        JSONObject campaign = shown.getJSONObject("data");
        assertEquals("c3", campaign.getString("campaignId"));
        assertEquals("name c3", campaign.getString("campaignName"));
        assertEquals("x3", campaign.getJSONObject("campaignContext").getString("cid"));
    }

    @Test
    public void L10_exportStoredKeyValues() throws Exception {
        SharedStorage.getRepository(app(), sdk()).storage.storageProvider.preferences.putString("k1", "v1");
        SharedStorage.getRepository(app(), sdk()).storage.storageProvider.preferences.putString("k2", "v2");
        // This method takes the instance from meta.instanceId, not from accountMeta.appId.
        Reply known = call(CH, "exportStoredData", new JSONObject().put("meta", new JSONObject().put("instanceId", APP_ID)).toString());
        eventually(() -> known.done);
        JSONObject exported = new JSONObject((String) known.value);
        assertEquals("v1", exported.getString("k1"));
        assertEquals("v2", exported.getString("k2"));
        Reply unknown = call(CH, "exportStoredData", "{\"meta\":{\"instanceId\":\"nobody\"}}");
        eventually(() -> unknown.done);
        // For an unknown instance the reply still completes, but its value is null.
        assertNull(unknown.value);
    }
}
