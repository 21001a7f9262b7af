/*
 * Exercises the SDK's in-app jobs under Robolectric against a local SdkServer that serves campaign
 * meta and payloads keyed by campaign id. A test first registers campaigns with serve. It then
 * brings an activity to the foreground with open, which runs the meta sync and drains queued work,
 * and then calls the controller, repository or utility method under test. Outcomes are read from
 * recording listeners, the views added to the activity's decor root, the per-SDK and global
 * caches, and the calls the server logged. Every test gets its own server, started before it and
 * closed after it.
 */
package jobs;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import app.inapp4.InAppController;
import app.inapp4.SdkRegistry;
import app.remoteconfig.RemoteConfig;
import app.status.ModuleStatus;
import campaign.model.CampaignState;
import campaign.model.InAppCampaign;
import inapp.InAppGlobalCache;
import inapp.InAppRepository;
import inapp.InAppStateHolder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import listeners.CampaignListener;
import models.CampaignData;
import nudge.CachedNudge;
import nudge.NudgePosition;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import results.ResultCode;
import selfhandled.SelfHandledData;
import server.SdkServer;
import testsupport.SdkTest;

/** In-app jobs I1-I18: self-handled, general and nudge shows, meta sync and replays, delays, state. */
public class InAppJobsTest extends SdkTest {
    /**
     * The sync path prefix, used both to count sync calls through server.calls and as the key in
     * server.failNextOn that makes the next sync answer with a status of 500.
     */
    static final String META = "/v2/sdk/inapp/meta/";
    /**
     * Assigned in startServer and closed in stopServer, so no test sees another test's campaigns
     * or recorded calls.
     */
    SdkServer server;

    @Before
    public void startServer() throws Exception {
        server = SdkServer.start();
        // The base URL is static, so it is set again after each start; it then points at this
        // test's server and not at one an earlier test closed.
        client.RestClient.baseUrl = server.url();
        // The device has a WebView (HTML in-apps need one).
        Shadows.shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_WEBVIEW, true);
    }

    @After
    public void stopServer() {
        // Pairs with the start in startServer; it runs even when a test fails, because JUnit
        // always calls After methods.
        server.close();
    }

    // ---- what the server serves and the app does ----

    static JSONObject meta(String id, String template) throws Exception {
        // Builds sync meta for one campaign: inapp_type is NATIVE only for SELF_HANDLED and HTML
        // otherwise, and position is bottom only for NON_INTRUSIVE and an empty string otherwise.
        // Expiry is one hour ahead (3,600,000 ms). The fc_meta allows five shows with no minimum
        // gap, which is why I15 sees MAX_COUNT at showCount 5 but SUCCESS at 4. The empty rules
        // object is where tests add screen_name or contexts.
        return new JSONObject().put("campaign_id", id).put("campaign_name", "name " + id).put("campaign_type", "general")
                .put("template_type", template).put("inapp_type", template.equals("SELF_HANDLED") ? "NATIVE" : "HTML")
                .put("expiry_time", System.currentTimeMillis() + 3_600_000L).put("last_updated_time", 1L)
                .put("orientations", new JSONArray().put("portrait").put("landscape"))
                .put("position", template.equals("NON_INTRUSIVE") ? "bottom" : "")
                .put("display", new JSONObject().put("rules", new JSONObject()))
                .put("delivery", new JSONObject().put("priority", 1).put("fc_meta",
                        new JSONObject().put("max_count", 5).put("minimum_delay", 0)));
    }

    static JSONObject payload(String id, String template) throws Exception {
        // The payload repeats the id, name and types that meta gives the same campaign, so a
        // fetched payload lines up with its stored campaign.
        JSONObject payload = new JSONObject().put("campaign_id", id).put("campaign_name", "name " + id)
                .put("template_type", template).put("inapp_type", template.equals("SELF_HANDLED") ? "NATIVE" : "HTML");
        if (template.equals("SELF_HANDLED")) {
            // The self-handled payload is a JSON string that listeners record verbatim, so
            // campaign c1 shows up as c1 {"offer":"c1"}.
            return payload.put("payload", "{\"offer\":\"" + id + "\"}");
        }
        payload.put("payload", "<html><body>" + id + "</body></html>");
        // Only a nudge gets a position and a 100 by 20 style; I17 reads these back as BOTTOM and a
        // width of 100.0.
        return template.equals("NON_INTRUSIVE") ? payload.put("position", "bottom")
                .put("style", new JSONObject().put("width", 100).put("height", 20)) : payload;
    }

    /** Serves a campaign: its meta and its payload. */
    JSONObject serve(String id, String template) throws Exception {
        // The payload is stored before the meta. The returned meta is the same object held in
        // campaignMeta, so later edits by a caller, such as adding display.delay, change what the
        // server serves.
        server.campaignPayloads.put(id, payload(id, template));
        JSONObject meta = meta(id, template);
        server.campaignMeta.put(id, meta);
        return meta;
    }

    /** The app comes to the foreground on an activity (app open: the in-app meta sync). */
    Activity open() {
        // Robolectric's setup takes the activity through create, start and resume. The drain that
        // follows lets the sync triggered by the app coming to the foreground finish before the
        // test goes on.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        drain();
        return activity;
    }

    InAppController controller() {
        // Looked up from the registry on each call rather than cached in a field, so a test always
        // gets the instance the SDK is using at that moment.
        return SdkRegistry.getController(sdk());
    }

    InAppStateHolder cache() {
        return SdkRegistry.getCache(sdk());
    }

    InAppRepository repository() {
        return SdkRegistry.getRepository(app(), sdk());
    }

    InAppCampaign stored(String id) {
        // Reads a campaign from the cache the sync fills; the cast assumes every value in
        // campaignMetaMap is an InAppCampaign.
        return (InAppCampaign) cache().campaignMetaMap.get(id);
    }

    /** The remote config with the in-app module on or off. */
    void inAppModule(boolean on) {
        // RemoteConfig is rebuilt rather than edited. Only the in-app flag of ModuleStatus takes
        // the new value; the cards and kmm statuses and every other config are carried over from
        // the current one.
        RemoteConfig c = sdk().remoteConfig;
        sdk().remoteConfig = new RemoteConfig(c.isAppEnabled, new ModuleStatus(on, c.moduleStatus.isCardsEnabled,
                c.moduleStatus.kmmModuleStatus), c.dataTrackingConfig, c.analyticsConfig, c.pushConfig, c.logConfig,
                c.rttConfig, c.inAppConfig, c.networkConfig, c.syncInterval);
    }

    /** The in-app views on the activity's window (HTML in-app root 20001, or a nudge). */
    static List<View> inAppViews(Activity activity) {
        // Skips the decor root's first child and returns the later children in order. With the
        // activity's content plus one in-app view, the list holds exactly that one view.
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView().getRootView();
        List<View> views = new ArrayList<>();
        for (int i = 1; i < root.getChildCount(); i++) {
            views.add(root.getChildAt(i));
        }
        return views;
    }

    /** A listener that records what it gets and whether always on the main thread. */
    static final class Listener implements CampaignListener {
        /**
         * The list is copy-on-write because callbacks can arrive on another thread while the test
         * thread polls it through eventually.
         */
        final List<Object> got = new CopyOnWriteArrayList<>();
        /**
         * Combined with AND on each call, so a single call off the main thread leaves it false for
         * the rest of the test.
         */
        volatile boolean onMain = true;

        @Override
        public void onDataAvailable(SelfHandledData data) {
            onMain &= Looper.myLooper() == Looper.getMainLooper();
            // A null answer is stored as the string null, so expected lists can compare a null
            // answer and a data answer the same way.
            got.add(data == null ? "null" : data.campaign.campaignId + " " + data.config.payload);
        }
    }

    /** A reporter of several self-handled campaigns that records each answer. */
    static final class Reporter extends app.errors.ErrorReporter {
        /**
         * The list is written from the thread that delivers onResult and read by the test thread.
         */
        final List<Object> got = new CopyOnWriteArrayList<>();

        Reporter() {
            // Passes null to the base class and overrides onResult, so answers end up in got.
            super(null);
        }

        @Override
        public void onResult(ResultCode code, List data) {
            List<String> ids = new ArrayList<>();
            // A null list is swapped for an empty one so the loop runs zero times. The cast
            // assumes every item is a SelfHandledData.
            for (Object item : data == null ? new ArrayList<>() : data) {
                ids.add(((SelfHandledData) item).campaign.campaignId);
            }
            // Produces entries like SUCCESS [c1], or DROPPED null when no list came.
            got.add(code + " " + (data == null ? "null" : ids.toString()));
        }
    }

    // ---- the jobs ----

    @Test
    public void I1_selfHandledInApp() throws Exception {
        // The sync during open must store the campaign before showInApp can find it, so serve and
        // open come first.
        serve("c1", "SELF_HANDLED");
        open();
        Listener listener = new Listener();
        controller().showInApp(app(), listener);
        eventually(() -> !listener.got.isEmpty());
        // Only c1's payload arrives, exactly once.
        assertEquals(Arrays.asList("c1 {\"offer\":\"c1\"}"), listener.got);
        assertTrue(listener.onMain);
        // In-app blocked by the remote config: the listener gets null.
        inAppModule(false);
        Listener blocked = new Listener();
        controller().showInApp(app(), blocked);
        eventually(() -> !blocked.got.isEmpty());
        assertEquals(Arrays.asList("null"), blocked.got);
    }

    @Test
    public void I2_severalSelfHandledInApps() throws Exception {
        serve("c1", "SELF_HANDLED");
        serve("c2", "SELF_HANDLED");
        // c2 keeps its meta but loses its payload, so only c1 can be fetched and reported.
        server.campaignPayloads.remove("c2");
        open();
        Reporter reporter = new Reporter();
        controller().showNudgeAsync(app(), reporter);
        eventually(() -> !reporter.got.isEmpty());
        assertEquals(Arrays.asList("SUCCESS [c1]"), reporter.got);
        // Payloads are matched to campaigns by id; a payload with no campaign is skipped.
        List<CampaignData> payloads = repository().fetchCampaignsPayload(Arrays.asList(stored("c1")));
        // An extra payload for c3, a campaign that has not been synced, is added to the fetched
        // list.
        payloads.add(app.push.PushHandler.parseCampaignPayload(payload("c3", "SELF_HANDLED")).payload);
        Reporter direct = new Reporter();
        // Only c1 is passed as a campaign, so c3's payload has nothing to match and the answer
        // still lists c1 alone.
        app.inapp4.InAppUtils.onSelfHandledCampaignsAvailable(sdk(), payloads, Arrays.asList(stored("c1")), direct);
        eventually(() -> !direct.got.isEmpty());
        assertEquals(Arrays.asList("SUCCESS [c1]"), direct.got);
    }

    @Test
    public void I3_generalInApp() throws Exception {
        serve("c3", "POP_UP");
        Activity activity = open();
        controller().showGeneralInApp(activity);
        eventually(() -> inAppViews(activity).size() == 1);
        // The single added view carries id 20001, the HTML root the helper's doc names.
        assertEquals(20001, inAppViews(activity).get(0).getId());
        assertEquals("c3", InAppGlobalCache.lastShownNudge.id);
        // The screen name recorded is the activity's class name.
        assertEquals(Activity.class.getName(), cache().lastScreenData.screenName);
        // Asked again on another screen: the campaign is looked for there too.
        Activity other = Robolectric.buildActivity(Other.class).setup().get();
        // Other is a separate activity class, so its class name gives a second screen name.
        controller().showGeneralInApp(other);
        drain();
        assertEquals(Other.class.getName(), cache().lastScreenData.screenName);
        // The campaign endpoint is called once per screen, two in all.
        assertEquals(2, server.calls("/v2/sdk/inapp/campaign/").size());
    }

    /**
     * Public and static so Robolectric can build it as an activity.
     */
    public static class Other extends Activity {
    }

    @Test
    public void I3_generalInAppParkedUntilSyncAndNeedsAnActivity() throws Exception {
        serve("c3", "POP_UP");
        // No activity in front: only logged, nothing is fetched.
        controller().showGeneralInApp(app());
        drain();
        assertTrue(server.calls("/v2/sdk/inapp/campaign").isEmpty());
        // The queue holds one 500, so only the first sync after open fails and the next one
        // succeeds.
        server.failNextOn.put(META, new java.util.ArrayDeque<>(Arrays.asList(500)));
        Activity activity = open();
        controller().showGeneralInApp(activity);
        // The show is parked because no sync has succeeded yet.
        assertTrue(controller().pendingSdkInit);
        // The next sync succeeds: the parked show is replayed.
        controller().showInAppWithCallback(app(), payload.DisplayType.IMMEDIATE, null);
        eventually(() -> inAppViews(activity).size() == 1);
        assertFalse(controller().pendingSdkInit);
    }

    @Test
    public void I4_nudgeAtPosition() throws Exception {
        serve("c4", "NON_INTRUSIVE");
        Activity activity = open();
        controller().showNudge(activity, NudgePosition.BOTTOM);
        eventually(() -> inAppViews(activity).size() == 1);
        // Shown nudges are cached under the activity's class name, as a list whose first entry is
        // c4.
        List shown = (List) InAppGlobalCache.campaignsByKey.get(Activity.class.getName());
        assertEquals("c4", ((CachedNudge) shown.get(0)).id);
        // The slot is taken: a second request shows nothing more.
        controller().showNudge(activity, NudgePosition.BOTTOM);
        drain();
        assertEquals(1, inAppViews(activity).size());
    }

    @Test
    public void I5_triggerBasedInApp() throws Exception {
        serve("c5", "SELF_HANDLED");
        open();
        Listener listener = new Listener();
        // For a trigger-based campaign the payload goes to the listener set on the cache, since
        // checkAndShowTriggerBasedInApp takes no listener.
        cache().inAppDataListener = listener;
        LinkedHashMap triggered = new LinkedHashMap();
        // The map pairs each triggering campaign with the event that fired it; the event with its
        // attributes is sent with the payload request.
        triggered.put(stored("c5"), new sdk.Event("purchase", new JSONObject().put("amount", 10)));
        controller().checkAndShowTriggerBasedInApp(app(), triggered);
        eventually(() -> !listener.got.isEmpty());
        assertEquals(Arrays.asList("c5 {\"offer\":\"c5\"}"), listener.got);
        JSONObject sent = server.calls("/v2/sdk/inapp/campaign/").get(0).json();
        // The body of the first campaign request names the triggering event.
        assertEquals("purchase", sent.getJSONObject("event").getString("name"));
    }

    @Test
    public void I6_metaSync() throws Exception {
        serve("c1", "POP_UP");
        serve("c2", "SELF_HANDLED");
        open();
        assertTrue(controller().displayGate.c());
        // Both campaigns are stored, but only the self-handled one goes into selfHandledCampaigns.
        assertEquals(2, repository().localRepository.getAllCampaigns().size());
        assertEquals(1, ((List) cache().selfHandledCampaigns).size());
        // The server fails: the sync counts as failed.
        server.failNextOn.put(META, new java.util.ArrayDeque<>(Arrays.asList(500)));
        // This call starts a new sync, which uses up the queued 500.
        controller().showInAppWithCallback(app(), payload.DisplayType.IMMEDIATE, null);
        drain();
        assertTrue(controller().displayGate.a);
        assertFalse(controller().displayGate.b);
        // Sync and clear (LifecycleTask 3): the old data goes, the new meta comes.
        server.campaignMeta.remove("c1");
        // Removing c1 from the server first lets the check below show that the clear dropped it
        // and did not just keep old data.
        sdk().taskHandler.submit(new tasks.Task("SYNC_META_CLEAR_DATA", false, new app.sync.log.LifecycleTask(app(), sdk(), 3)));
        drain();
        // Only c2 is left, because the clear ran before the new meta was stored.
        assertEquals(Arrays.asList("c2"), new ArrayList<>(cache().campaignMetaMap.keySet()));
        assertTrue(controller().displayGate.c());
        // Only while in-app is enabled.
        inAppModule(false);
        // The META call count is taken before the task, so an equal count after it means the
        // disabled module stopped any sync.
        int calls = server.calls(META).size();
        sdk().taskHandler.submit(new tasks.Task("SYNC_META_CLEAR_DATA", false, new app.sync.log.LifecycleTask(app(), sdk(), 3)));
        drain();
        assertEquals(calls, server.calls(META).size());
        // The local store keeps the one campaign from the earlier sync.
        assertEquals(1, repository().localRepository.getAllCampaigns().size());
    }

    @Test
    public void I7_replayAfterMetaSync() throws Exception {
        serve("c1", "SELF_HANDLED");
        serve("c4", "NON_INTRUSIVE");
        // Asked before the first sync (no activity yet): both wait.
        Listener listener = new Listener();
        // Both requests come before any activity or sync, so each is parked and recorded by its
        // own flag.
        controller().showInApp(app(), listener);
        controller().showNudge(app(), NudgePosition.BOTTOM);
        drain();
        assertTrue(controller().pendingInAppShow);
        assertTrue(controller().pendingNudgeCheck);
        // The nudge request also queues its position, to be replayed later.
        assertEquals(Arrays.asList(NudgePosition.BOTTOM), cache().pendingBatches);
        // A replay while the gate is still closed parks the listener again, unanswered.
        controller().showInAppIfEligible(app());
        drain();
        assertTrue(listener.got.isEmpty() && controller().pendingInAppShow);
        // The sync waits in the queue until the activity is in front (as a slower network would).
        java.util.concurrent.CountDownLatch hold = new java.util.concurrent.CountDownLatch(1);
        // The latch keeps this task running, so the sync that the activity below triggers waits
        // behind it in the task handler.
        sdk().taskHandler.submit(new tasks.Task("HOLD", false, () -> {
            try {
                hold.await();
            } catch (InterruptedException e) {
                // Restores the interrupt flag that await cleared when it threw, so the thread
                // running the task can still see it.
                Thread.currentThread().interrupt();
            }
        }));
        // The activity is set up while the sync is held, so the sync only runs once the activity
        // is already in front.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        hold.countDown();
        // Both parked requests are served: the listener gets c1 and the nudge appears on the
        // activity.
        eventually(() -> !listener.got.isEmpty() && inAppViews(activity).size() == 1);
        drain();
        assertEquals(Arrays.asList("c1 {\"offer\":\"c1\"}"), listener.got);
        assertFalse(controller().pendingInAppShow || controller().pendingNudgeCheck);
        assertTrue(cache().pendingBatches.isEmpty());
        // After the first sync the first-app-open flag is stored as false; the default of true is
        // what it would read if unset.
        assertFalse(storage.SharedPrefsProvider.getPreferences(app()).getBoolean("core_is_first_app_open", true));
    }

    @Test
    public void I8_releaseParkedCallsOnSyncFailure() throws Exception {
        serve("c1", "SELF_HANDLED");
        Listener listener = new Listener();
        Reporter reporter = new Reporter();
        controller().showInApp(app(), listener);
        controller().showNudgeAsync(app(), reporter);
        // The test waits until the async nudge request is parked, so it is in place before the
        // failing sync runs.
        eventually(() -> controller().pendingNudgeShow);
        server.failNextOn.put(META, new java.util.ArrayDeque<>(Arrays.asList(500)));
        open();
        eventually(() -> !listener.got.isEmpty() && !reporter.got.isEmpty());
        // When the sync fails, every parked call is released: the listener gets null and the
        // reporter gets DROPPED with no list.
        assertEquals(Arrays.asList("null"), listener.got);
        assertEquals(Arrays.asList("DROPPED null"), reporter.got);
        // The first-app-open flag is cleared even though the sync failed.
        assertFalse(storage.SharedPrefsProvider.getPreferences(app()).getBoolean("core_is_first_app_open", true));
        // After a failed sync, requests are answered at once with nothing.
        Listener late = new Listener();
        controller().showInApp(app(), late);
        eventually(() -> !late.got.isEmpty());
        assertEquals(Arrays.asList("null"), late.got);
    }

    @Test
    public void I9_delayedInApp() throws Exception {
        // A delay of 1 is added to the served meta, so the campaign waits before it is shown.
        serve("c9", "POP_UP").getJSONObject("display").put("delay", 1);
        Activity activity = open();
        controller().showGeneralInApp(activity);
        // While the delay runs, the campaign waits in campaignMap and no view is on the activity
        // yet.
        eventually(() -> cache().campaignMap.containsKey("c9"));
        assertTrue(inAppViews(activity).isEmpty());
        eventually(() -> inAppViews(activity).size() == 1);
        // Once shown, the id leaves campaignMap.
        eventually(() -> cache().campaignMap.isEmpty());
        // A self-handled one goes to the listener once its delay is over.
        Listener listener = new Listener();
        serve("c1", "SELF_HANDLED").getJSONObject("display").put("delay", 1);
        // A new sync picks up c1, which was served after the first sync.
        controller().showInAppWithCallback(app(), payload.DisplayType.IMMEDIATE, null);
        drain();
        controller().scheduleCampaign(app(), stored("c1"), repository().fetchCampaignPayload(stored("c1"), null), listener);
        // The listener is still empty right after scheduling, so the payload is held for the delay
        // and not delivered at once.
        assertTrue(listener.got.isEmpty());
        eventually(() -> !listener.got.isEmpty());
        assertEquals(Arrays.asList("c1 {\"offer\":\"c1\"}"), listener.got);
        // Module disabled when the delay is over: nothing shown, the id still leaves the map.
        InAppGlobalCache.lastShownNudge = null;
        inAppModule(false);
        CampaignData c9 = repository().fetchCampaignPayload(stored("c9"), null);
        controller().scheduleCampaign(app(), stored("c9"), c9, null);
        // The id is in the map as soon as scheduling returns, even with the module off.
        assertTrue(cache().campaignMap.containsKey("c9"));
        eventually(() -> cache().campaignMap.isEmpty());
        drain();
        // The only view is still the one from the first show of c9; the second schedule added
        // none.
        assertEquals(1, inAppViews(activity).size());
    }

    @Test
    public void I10_cancelDelayedInApps() throws Exception {
        // A delay of 60 keeps the scheduled task from running during the test, so cancelling it
        // can be observed.
        serve("c10", "POP_UP").getJSONObject("display").put("delay", 60);
        open();
        CampaignData c10 = repository().fetchCampaignPayload(stored("c10"), null);
        controller().scheduleCampaign(app(), stored("c10"), c10, null);
        // The future is read before cancelling, because it must be captured while the delayed
        // entry is still in the map.
        java.util.concurrent.Future future = ((app.inapp4.DelayedInAppData) cache().campaignMap.get("c10")).scheduledFuture;
        controller().cancelTask("c10");
        assertTrue(future.isCancelled());
        Object stages = SdkRegistry.getStatusUpdater(sdk()).pendingStats.get("c10");
        // Cancelling records the CANCELLED_BEFORE_DELAY stage in the pending stats for c10.
        assertTrue(((java.util.Map) stages).containsKey("CANCELLED_BEFORE_DELAY"));
        controller().cancelAllTasks();
        // cancelAllTasks leaves campaignMap empty.
        assertTrue(cache().campaignMap.isEmpty());
    }

    /** Records the lifecycle events it is told of, and whether on the main thread. */
    static final class Lifecycle implements lifecycle.LifecycleListener {
        /**
         * Written from whichever thread dispatches lifecycle events and read by the test thread.
         */
        final List<String> got = new CopyOnWriteArrayList<>();
        volatile boolean onMain = true;

        @Override
        public void onShown(campaigndata.LifecycleEventData data) {
            record("shown", data);
        }

        @Override
        public void onDismiss(campaigndata.LifecycleEventData data) {
            record("dismissed", data);
        }

        void record(String what, campaigndata.LifecycleEventData data) {
            // Combined with AND, so one event off the main thread makes the final check fail.
            onMain &= Looper.myLooper() == Looper.getMainLooper();
            // The cast assumes campaignData is a CampaignLifecycleData. Entries look like shown c4
            // name c4 followed by the app id.
            campaigndata.CampaignLifecycleData info = (campaigndata.CampaignLifecycleData) data.campaignData;
            got.add(what + " " + info.campaignInfo.campaignId + " " + info.campaignInfo.campaignName + " " + info.accountMeta.appId);
        }
    }

    @Test
    public void I11_recordInAppShown() throws Exception {
        serve("c4", "NON_INTRUSIVE");
        Activity activity = open();
        Lifecycle lifecycle = new Lifecycle();
        // The listener is added before the show, so the shown event is not missed.
        cache().listeners.add(lifecycle);
        controller().showNudge(activity, NudgePosition.BOTTOM);
        eventually(() -> !lifecycle.got.isEmpty());
        // drain after the first event lets the remaining bookkeeping finish before the state
        // checks below.
        drain();
        assertEquals(Arrays.asList("shown c4 name c4 " + APP_ID), lifecycle.got);
        assertTrue(cache().visibleCampaignIds.contains("c4"));
        List shown = (List) InAppGlobalCache.campaignsByKey.get(Activity.class.getName());
        assertEquals("c4", ((CachedNudge) shown.get(0)).id);
        // The first show brings the stored count from 0 to 1.
        assertEquals(1L, stored("c4").campaignState.showCount);
        // The impression: the event IN_APP_SHOWN with the campaign's id.
        assertTrue(provider.SharedStorage.getRepository(app(), sdk()).storage.getDataPoints(100).stream()
                .anyMatch(point -> point.details.contains("IN_APP_SHOWN") && point.details.contains("c4")));
    }

    @Test
    public void I12_campaignStateUpdate() throws Exception {
        serve("c1", "POP_UP");
        serve("c2", "SELF_HANDLED");
        open();
        // The stored count starts at 2, so one show should make it 3.
        repository().updateCampaignState(new CampaignState(2L, 0L, false), "c1");
        long before = System.currentTimeMillis();
        new app.inapp2.InAppCampaignHolder(app(), sdk(), "c1", false).showCampaign();
        CampaignState state = stored("c1").campaignState;
        assertEquals(3L, state.showCount);
        // The new last show time is no earlier than the time taken just before the show, and it is
        // also written to preferences.
        assertTrue(state.lastShowTime >= before);
        assertEquals(state.lastShowTime, repository().localRepository.preferences.preferences.getLong("MOE_LAST_IN_APP_SHOWN_TIME", 0L));
        // Self-handled only: a pop-up is left as it is, a self-handled one is counted; unknown ids change nothing.
        new app.inapp2.InAppCampaignHolder(app(), sdk(), "c1", true).showCampaign();
        new app.inapp2.InAppCampaignHolder(app(), sdk(), "c2", true).showCampaign();
        new app.inapp2.InAppCampaignHolder(app(), sdk(), "unknown", false).showCampaign();
        assertEquals(3L, stored("c1").campaignState.showCount);
        assertEquals(1L, stored("c2").campaignState.showCount);
        // The unknown id adds no campaign, so exactly two remain stored.
        assertEquals(2, repository().localRepository.getAllCampaigns().size());
    }

    @Test
    public void I13_lifecycleListeners() throws Exception {
        // The nudge is built straight from a parsed payload, with no sync or server call.
        CachedNudge shown = app.payload.PayloadMapper.toInAppConfigMeta(
                app.push.PushHandler.parseCampaignPayload(payload("c1", "POP_UP")).payload, sdk());
        Lifecycle lifecycle = new Lifecycle();
        cache().listeners.add(lifecycle);
        // No activity in front: nobody is told.
        controller().dispatchCampaignEvent(shown, app.session.CampaignLifecycleState.SHOWN);
        drain();
        assertTrue(lifecycle.got.isEmpty());
        open();
        controller().dispatchCampaignEvent(shown, app.session.CampaignLifecycleState.SHOWN);
        controller().dispatchCampaignEvent(shown, app.session.CampaignLifecycleState.DISMISSED);
        // Both events arrive, shown first and then dismissed, in the order they were dispatched.
        eventually(() -> lifecycle.got.size() == 2);
        assertEquals(Arrays.asList("shown c1 name c1 " + APP_ID, "dismissed c1 name c1 " + APP_ID), lifecycle.got);
        assertTrue(lifecycle.onMain);
    }

    @Test
    public void I14_inAppContext() throws Exception {
        // The two campaigns differ only in their required context: checkout for c1 and cart for
        // c2.
        serve("c1", "POP_UP").getJSONObject("display").getJSONObject("rules").put("contexts", new JSONArray().put("checkout"));
        serve("c2", "POP_UP").getJSONObject("display").getJSONObject("rules").put("contexts", new JSONArray().put("cart"));
        Activity activity = open();
        // Setting the context is enough to trigger a fetch and a show; no show method is called
        // here.
        app.inapp3.InAppController.setContexts(APP_ID, new java.util.HashSet<>(Arrays.asList("checkout")));
        assertEquals(new java.util.HashSet<>(Arrays.asList("checkout")), cache().currentCampaignState);
        eventually(() -> inAppViews(activity).size() == 1);
        assertEquals("c1", InAppGlobalCache.lastShownNudge.id);
        List<SdkServer.Call> fetched = server.calls("/v2/sdk/inapp/campaign/");
        assertEquals(1, fetched.size());
        assertEquals("c1", fetched.get(0).json().getString("campaign_id"));
        // Only c1 matches checkout, so it alone is fetched, with context_change as the triggering
        // event.
        assertEquals("context_change", fetched.get(0).json().getJSONObject("event").getString("name"));
    }

    /** A campaign as stored, with the given changes to its meta. */
    InAppCampaign campaign(JSONObject meta, long showCount) throws Exception {
        // Builds a campaign as the store would hold it, with the given show count, a last show
        // time of 0 and the flag false, so a test can set the count without a sync.
        return new InAppCampaign("general", "active", 0L, app.mapping.MapBuilder.toCampaignMeta(meta),
                new CampaignState(showCount, 0L, false));
    }

    @Test
    public void I15_eligibility() throws Exception {
        long now = System.currentTimeMillis();
        // With both leading values at zero, no delay blocks a show.
        campaign.payload.CampaignDelays free = new campaign.payload.CampaignDelays(0L, 0L, now);
        java.util.Set contexts = new java.util.HashSet<>(Arrays.asList("home"));
        // Each negative case below differs from a clean meta in exactly one field, so the status
        // returned names the check that failed.
        app.push.PushHandler evaluator = new app.push.PushHandler(sdk(), 8);
        JSONObject expired = meta("c1", "POP_UP").put("expiry_time", now - 1000L);
        JSONObject atMax = meta("c1", "POP_UP");
        JSONObject screen = meta("c1", "POP_UP");
        screen.getJSONObject("display").getJSONObject("rules").put("screen_name", "Checkout");
        JSONObject other = meta("c1", "POP_UP");
        other.getJSONObject("display").getJSONObject("rules").put("contexts", new JSONArray().put("cart"));
        assertEquals(app.session.EvaluationStatus.EXPIRY, evaluator.validateInAppCampaign(campaign(expired, 0), contexts, "Main", free, 1, false, app()));
        // A count of 5 equals max_count, so the campaign is reported at its maximum.
        assertEquals(app.session.EvaluationStatus.MAX_COUNT, evaluator.validateInAppCampaign(campaign(atMax, 5), contexts, "Main", free, 1, false, app()));
        // The campaign needs the screen Checkout but the current screen is Main.
        assertEquals(app.session.EvaluationStatus.INVALID_SCREEN, evaluator.validateInAppCampaign(campaign(screen, 0), contexts, "Main", free, 1, false, app()));
        // The campaign needs cart but the current contexts hold only home.
        assertEquals(app.session.EvaluationStatus.INVALID_CONTEXT, evaluator.validateInAppCampaign(campaign(other, 0), contexts, "Main", free, 1, false, app()));
        // Within the global delay: that check comes before expiry.
        campaign.payload.CampaignDelays busy = new campaign.payload.CampaignDelays(60_000L, now - 1000L, now);
        assertEquals(app.session.EvaluationStatus.GLOBAL_DELAY, evaluator.validateInAppCampaign(campaign(expired, 0), contexts, "Main", busy, 1, false, app()));
        JSONObject clean = meta("c1", "POP_UP");
        // A count of 4 is one below the maximum of 5, so the campaign passes.
        assertEquals(app.session.EvaluationStatus.SUCCESS, evaluator.validateInAppCampaign(campaign(clean, 4), contexts, "Main", free, 1, false, app()));
        assertTrue(app.inapp4.InAppUtils.canShowCampaign(app(), sdk(), campaign(clean, 0), null));
        assertFalse(app.inapp4.InAppUtils.canShowCampaign(app(), sdk(), campaign(expired, 0), null));
        // A push opt-in in-app has served its purpose once notifications are allowed.
        Shadows.shadowOf(app()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        JSONObject optIn = meta("c1", "POP_UP").put("campaign_sub_type", "push_opt_in");
        assertFalse(app.inapp4.InAppUtils.canShowCampaign(app(), sdk(), campaign(optIn, 0), null));
    }

    @Test
    public void I16_notShownFilter() throws Exception {
        InAppCampaign c1 = campaign(meta("c1", "POP_UP"), 0);
        InAppCampaign c2 = campaign(meta("c2", "POP_UP"), 0);
        // Any value stored under c1 makes c1 count as already waiting, so the filter removes it
        // and keeps c2.
        cache().campaignMap.put("c1", new Object());
        assertEquals(Arrays.asList(c2), new app.push.PushHandler(sdk(), 8).filterNonShownCampaigns(Arrays.asList(c1, c2)));
    }

    @Test
    public void I17_payloadParse() throws Exception {
        // The asset map, position and style all come from the nudge payload, and the assertions
        // read each one back.
        JSONObject html = payload("c1", "NON_INTRUSIVE").put("html_meta",
                new JSONObject().put("assets", new JSONObject().put("css/a.css", "https://cdn/a.css")));
        model.NudgePayload nudge = (model.NudgePayload) app.push.PushHandler.parseCampaignPayload(html).payload;
        assertEquals("https://cdn/a.css", nudge.assets.assetUrls.get("css/a.css"));
        assertEquals(NudgePosition.BOTTOM, nudge.position);
        assertEquals(100.0, nudge.nudgeLayout.width, 0.0);
        // A native POP_UP with a primary container parses into NativeCampaignPayload, and its view
        // type is asserted as 20007.
        JSONObject nativePayload = payload("c2", "POP_UP").put("inapp_type", "NATIVE")
                .put("primary_container", new JSONObject().put("id", 7));
        CampaignData parsed = app.push.PushHandler.parseCampaignPayload(nativePayload).payload;
        assertTrue(parsed instanceof app.payload.NativeCampaignPayload);
        assertEquals(20007, app.inapp4.InAppUtils.getCampaignViewType(parsed));
        // An inapp_type that is neither HTML nor NATIVE is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> app.push.PushHandler.parseCampaignPayload(payload("c3", "POP_UP").put("inapp_type", "VIDEO")));
    }

    @Test
    public void I18_enabledChecks() {
        // In-app is enabled under the remote config the test starts with.
        assertTrue(app.inapp4.InAppUtils.isInAppEnabled(app(), sdk()));
        inAppModule(false);
        assertFalse(app.inapp4.InAppUtils.isInAppEnabled(app(), sdk()));
        // isFeatureEnabled stays true after the module is turned off, so it does not depend on the
        // module flag.
        assertTrue(app.inapp4.InAppUtils.isFeatureEnabled(app(), sdk()));
    }
}
