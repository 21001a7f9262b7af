/*
 * Drives the SDK's test in-app mode end to end through a Robolectric app and a server replacement
 * started before each test. The helpers look up the controller, cache, repository and event
 * processor in SdkRegistry for the instance that sdk() returns. They also store a test session
 * whose age decides whether it counts as live. Tests set the shared in-app cache by hand
 * (nudgeCache, campaignMetaMap, isDisabled, nortaVanEvents), then call drain() or eventually() so
 * queued SDK work and the main looper finish before the asserts. Polling is stopped after each
 * test so that a scheduled sync does not outlive it.
 */
package jobs;

import static org.junit.Assert.*;

import android.app.Activity;
import android.os.Bundle;
import app.debuglog.ContextHelper;
import app.inapp4.InAppController;
import app.inapp4.SdkRegistry;
import campaign.model.CampaignState;
import campaign.model.InAppCampaign;
import inapp.InAppRepository;
import inapp.InAppStateHolder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import nortavan.ActivityLaunchTask;
import nortavan.NortaVanEventProcessor;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import testinappmodel.NortaVanData;
import testinappmodel.NortaVanDataPoint;
import testinappmodel.NortaVanTrackingData;
import testsupport.SdkTest;

/** Jobs N1-N8: the test in-app mode (sessions, test events and their upload). */
public class TriggerJobsTestInApp extends SdkTest {
    /**
     * Milliseconds in one minute; session ages below are multiples of it, for example 61 * MINUTE
     * = 3,660,000 ms.
     */
    static final long MINUTE = 60_000L;
    @Before
    public void startServer() throws Exception {
        // Every test here runs against the server replacement; useServer also drains the work
        // queued by the app start, so each test begins idle.
        useServer();
    }

    @After
    public void stopPolling() {
        controller().stopPolling();
    }

    /**
     * Each accessor looks the component up again on every call, because resetSdk empties the
     * registry's maps between tests and the next app start builds new components.
     */
    InAppController controller() {
        return SdkRegistry.getController(sdk());
    }

    InAppStateHolder state() {
        return SdkRegistry.getCache(sdk());
    }

    InAppRepository repo() {
        return SdkRegistry.getRepository(app(), sdk());
    }

    NortaVanEventProcessor processor() {
        return SdkRegistry.getEventProcessor(sdk());
    }

    /** A stored test session of t1 that started the given time ago. */
    NortaVanData storeSession(long age) throws Exception {
        // Backdating the start time is how a test picks the session's age; the clock is read here,
        // so the age is exact only to within the time the test itself takes.
        long start = System.currentTimeMillis() - age;
        // The meta is stored as a JSON string with campaign t1, cid x and version 2; N8 later
        // expects this campaignId and cid in the upload.
        repo().storeNortaVanMeta(new JSONObject().put("campaignId", "t1").put("moe_cid_attr", new JSONObject().put("cid", "x"))
                .put("test_inapp_version", "2").put("session_start_time", start).toString());
        // Returns the session as the repository parses it back from storage, so tests compare
        // against the object the SDK itself would load.
        return repo().getNortaVanData();
    }

    /**
     * Builds an active campaign of the given type (general or smart) and template from
     * InAppJobsTest's meta, with zeroed state; N6 varies type and template to probe the
     * trackability rule.
     */
    static InAppCampaign campaign(String id, String type, String template) throws Exception {
        return new InAppCampaign(type, "active", 0L, app.mapping.MapBuilder.toCampaignMeta(InAppJobsTest.meta(id, template)),
                new CampaignState(0, 0, false));
    }

    /**
     * A test event attributed to the SDK instance's current user identity.
     */
    NortaVanTrackingData event(String name) {
        return new NortaVanTrackingData(name, app.inapp4.InAppUtils.getUserIdentity(sdk()));
    }

    /** Event names of the test data points waiting to be stored. */
    List<String> points() {
        List<String> names = new ArrayList<>();
        // The queue is copied before the loop so that a point added concurrently by SDK work
        // cannot break the iteration.
        for (Object point : new ArrayList<>(state().nortaVanEvents)) {
            // A point without event_name in its details gives an empty string through optString
            // rather than throwing.
            names.add(((NortaVanDataPoint) point).details.optString("event_name"));
        }
        return names;
    }

    /** A test session of t1 is active and t1's meta is in the in-app cache. */
    void activeSession() throws Exception {
        // One minute old, well inside the window: N2 restores a 10-minute session, while N2 and N4
        // treat 120 and 61 minutes as expired.
        state().nudgeCache = storeSession(MINUTE);
        // A fresh synchronized map replaces whatever meta the app start left behind, so t1 is the
        // only campaign meta in the cache.
        state().campaignMetaMap = java.util.Collections.synchronizedMap(new java.util.LinkedHashMap<>());
        state().campaignMetaMap.put("t1", campaign("t1", "general", "POP_UP"));
    }

    /** A click on a test in-app push (the push-click activity). */
    void click(String campaignId) throws Exception {
        // Starts from PushJobsTest's push payload with id "p" plus the campaign id, then adds the
        // test in-app campaign id and meta that, as N1 shows, turn a click into a test session.
        Bundle extras = PushJobsTest.payload("p" + campaignId);
        extras.putString("moe_inapp_cid", campaignId);
        extras.putString("moe_inapp", new JSONObject().put("test_inapp_version", "2")
                .put("moe_cid_attr", new JSONObject().put("cid", campaignId)).toString());
        // Only create() is run; N1's assertions show that this is enough for the click activity to
        // handle the extras.
        Robolectric.buildActivity(push.click.PushClickActivity.class,
                new android.content.Intent(app(), push.click.PushClickActivity.class).putExtras(extras)).create();
    }

    @Test
    public void N1_startTestSession() throws Exception {
        // The server must hold t1's meta before the click, because starting the session triggers a
        // meta sync, which is checked by the call count at the end.
        server.campaignMeta.put("t1", InAppJobsTest.meta("t1", "POP_UP"));
        // The count taken before the click lets the final assertion prove that the click itself
        // caused a new meta sync.
        int metaSyncs = server.calls("/v2/sdk/inapp/meta/").size();
        click("t1");
        // Waits for both the session-started and notification-clicked points; their order is not
        // asserted.
        eventually(() -> points().size() == 2);
        NortaVanData stored = repo().getNortaVanData();
        assertEquals("t1", stored.campaignId);
        assertEquals("2", stored.nortaVanVersion);
        assertEquals("t1", stored.campaignAttributes.getString("cid"));
        // The session starts at click time, so its start lies less than a minute in the past.
        assertTrue(System.currentTimeMillis() - stored.sessionStartTime < MINUTE);
        assertTrue(points().containsAll(java.util.Arrays.asList("TEST_INAPP_SESSION_STARTED", "TEST_INAPP_NOTIFICATION_CLICKED")));
        assertFalse(controller().pollingExecutor.isShutdown());
        assertTrue(server.calls("/v2/sdk/inapp/meta/").size() > metaSyncs);
        // A second test push ends the active session (its events are sent) and starts the new one.
        click("t2");
        // The null check is needed because the old session can be gone from storage before the new
        // one is written.
        eventually(() -> repo().getNortaVanData() != null && "t2".equals(repo().getNortaVanData().campaignId));
        // Draining lets the upload of t1's events finish before the server's record is read.
        drain();
        JSONObject sent = server.testInAppEvents.get(0);
        assertEquals("t1", sent.getString("campaignId"));
        // Both of t1's points travel in a single request.
        assertEquals(2, sent.getJSONArray("events").length());
        assertNull(controller().currentSession);
    }

    @Test
    public void N2_restoreOrExpireSession() throws Exception {
        // An app open with a stored session 2 h old.
        storeSession(120 * MINUTE);
        // setup() takes the activity through create, start and resume, which is the app open at
        // which the SDK checks the stored session.
        org.robolectric.android.controller.ActivityController<Activity> open = Robolectric.buildActivity(Activity.class).setup();
        drain();
        // A 120-minute-old session is deleted from storage and not loaded into the cache, and no
        // polling executor is created.
        assertNull(repo().getNortaVanData());
        assertNull(state().nudgeCache);
        assertNull(controller().pollingExecutor);
        assertFalse(controller().inBackground);
        // The next app open, with a young session.
        open.pause().stop();
        // Ten minutes is young enough to survive, so the next open should restore it.
        NortaVanData young = storeSession(10 * MINUTE);
        // The first activity was paused and stopped beforehand, so this counts as a new app open
        // and not as another screen of the same visit.
        Robolectric.buildActivity(Activity.class).setup();
        drain();
        // Equality with the stored object shows that the cache holds the session loaded from
        // storage.
        assertEquals(young, state().nudgeCache);
        assertFalse(controller().pollingExecutor.isShutdown());
    }

    @Test
    public void N3_periodicTestEventSync() throws Exception {
        activeSession();
        // Polling is started directly, so neither an app open nor a click is needed to schedule
        // the sync.
        controller().startPolling(app());
        ScheduledThreadPoolExecutor polling = (ScheduledThreadPoolExecutor) controller().pollingExecutor;
        // peek takes the next due task from the executor's delay queue, here the sync job that
        // startPolling scheduled.
        java.util.concurrent.RunnableScheduledFuture<?> sync = (java.util.concurrent.RunnableScheduledFuture<?>) polling.getQueue().peek();
        assertTrue(sync.isPeriodic());
        long delay = sync.getDelay(TimeUnit.MILLISECONDS);
        // The period is 20 s; the first run is due 20,000 ms after scheduling, so the little time
        // spent since then leaves the delay in (19,000, 20,000].
        assertTrue(delay > 19_000 && delay <= 20_000);
        // Each run (every 20 s) syncs the test events of that time.
        for (int run = 1; run <= 2; run++) {
            state().nortaVanEvents.add(new NortaVanDataPoint(ContextHelper.currentIsoTime(), new JSONObject().put("event_name", "e" + run)));
            // The sync task is run by hand instead of waiting 20 s; with one new point per run,
            // each run should make one upload.
            new app.inapp4.NortaVanSyncTask(controller(), app(), 0).run();
            drain();
            // The count is cumulative (1 after run 1, 2 after run 2), so each run sends exactly
            // one request.
            assertEquals(run, server.calls("/v2/sdk/inapp/test/events/").size());
        }
        // stopPolling shuts the executor down and removes the periodic task from its queue.
        controller().stopPolling();
        assertTrue(polling.isShutdown());
        assertTrue(polling.getQueue().isEmpty());
    }

    @Test
    public void N4_trackTestEvent() throws Exception {
        // With no active session, the event becomes neither a point nor a replay-cache entry.
        processor().processNortaVanEvent(event("ACTIVITY_LAUNCHED"));
        drain();
        assertTrue(points().isEmpty());
        assertTrue(processor().nortaVanEventTrackingDataCache.isEmpty());
        activeSession();
        processor().processNortaVanEvent(event("ACTIVITY_LAUNCHED"));
        drain();
        // With a live session and t1's meta present, the event becomes a point.
        assertEquals(java.util.Collections.singletonList("ACTIVITY_LAUNCHED"), points());
        // Terminating session, then missing meta: kept for a replay.
        state().isDisabled = true;
        // While isDisabled is set, the event goes to the replay cache instead of becoming a point.
        processor().processNortaVanEvent(event("E1"));
        drain();
        state().isDisabled = false;
        state().campaignMetaMap.clear();
        // With the campaign meta cleared, E2 is cached as well; together with E1 the cache holds
        // 2.
        processor().processNortaVanEvent(event("E2"));
        drain();
        assertEquals(2, processor().nortaVanEventTrackingDataCache.size());
        // Expired session: dropped.
        state().nudgeCache = storeSession(61 * MINUTE);
        // The meta is put back, so only the session's age differs; at 61 minutes E3 is dropped,
        // and the counts stay at 1 and 2.
        state().campaignMetaMap.put("t1", campaign("t1", "general", "POP_UP"));
        processor().processNortaVanEvent(event("E3"));
        drain();
        assertEquals(1, points().size());
        assertEquals(2, processor().nortaVanEventTrackingDataCache.size());
    }

    @Test
    public void N5_replayCachedEvents() throws Exception {
        // Test events while t1's meta is not synced yet are cached.
        state().nudgeCache = storeSession(MINUTE);
        // No t1 meta is cached yet, so both events wait in the replay cache.
        processor().processNortaVanEvent(event("E1"));
        processor().processNortaVanEvent(event("E2"));
        drain();
        // The meta sync brings t1's meta.
        server.campaignMeta.put("t1", InAppJobsTest.meta("t1", "POP_UP"));
        // Showing in-apps runs the meta sync; once t1's meta arrives, the cached events are
        // replayed as points in arrival order, E1 then E2, and the cache empties.
        controller().showInAppWithCallback(app(), payload.DisplayType.IMMEDIATE, null);
        eventually(() -> points().size() == 2);
        assertTrue(processor().nortaVanEventTrackingDataCache.isEmpty());
        assertEquals(java.util.Arrays.asList("E1", "E2"), points());
    }

    @Test
    public void N6_trackabilityRule() throws Exception {
        NortaVanEventProcessor rule = processor();
        // Among the cases tried: SHOW_NUDGE_TRIGGERED counts only with the NON_INTRUSIVE template;
        // SHOW_INAPP_TRIGGERED counts for a general FULL_SCREEN but not for a smart POP_UP;
        // TRIGGER_TEST_INAPP_EVENT_TRIGGERED counts for smart but not for general; with a null
        // campaign, only ACTIVITY_LAUNCHED counts.
        assertTrue(rule.shouldTrackNortaVanEvent(event("SHOW_NUDGE_TRIGGERED"), campaign("c", "general", "NON_INTRUSIVE")));
        assertFalse(rule.shouldTrackNortaVanEvent(event("SHOW_NUDGE_TRIGGERED"), campaign("c", "general", "POP_UP")));
        assertTrue(rule.shouldTrackNortaVanEvent(event("ACTIVITY_LAUNCHED"), null));
        assertTrue(rule.shouldTrackNortaVanEvent(event("SHOW_INAPP_TRIGGERED"), campaign("c", "general", "FULL_SCREEN")));
        assertFalse(rule.shouldTrackNortaVanEvent(event("SHOW_INAPP_TRIGGERED"), campaign("c", "smart", "POP_UP")));
        assertTrue(rule.shouldTrackNortaVanEvent(event("SHOW_SELF_HANDLED_TRIGGERED"), campaign("c", "general", "SELF_HANDLED")));
        assertTrue(rule.shouldTrackNortaVanEvent(event("TRIGGER_TEST_INAPP_EVENT_TRIGGERED"), campaign("c", "smart", "POP_UP")));
        assertFalse(rule.shouldTrackNortaVanEvent(event("TRIGGER_TEST_INAPP_EVENT_TRIGGERED"), campaign("c", "general", "POP_UP")));
        assertFalse(rule.shouldTrackNortaVanEvent(event("SHOW_INAPP_TRIGGERED"), null));
        assertFalse(rule.shouldTrackNortaVanEvent(event("TRIGGER_TEST_INAPP_EVENT_TRIGGERED"), null));
    }

    @Test
    public void N7_activityLaunchedEvent() throws Exception {
        // While the meta sync is pending, the stored test session is loaded first.
        NortaVanData session = storeSession(MINUTE);
        Activity first = Robolectric.buildActivity(Activity.class).create().get();
        controller().displayGate.d();
        // The launch task runs synchronously, so the cache can be checked before drain(); this
        // shows that the stored session is loaded before the pending meta sync completes.
        new ActivityLaunchTask(first, 0).run();
        assertEquals(session, state().nudgeCache);
        drain();
        // Events from that first launch are discarded, so the wait below sees only what follows.
        processor().nortaVanEventTrackingDataCache.clear();
        // An activity resumed: its launch becomes a test event of the synced test campaign.
        server.campaignMeta.put("t1", InAppJobsTest.meta("t1", "POP_UP"));
        Robolectric.buildActivity(Activity.class).setup();
        drain();
        // After the previous open's meta sync has brought t1, this activity's launch can match the
        // synced campaign, so the wait is for ACTIVITY_LAUNCHED to appear as a point.
        Robolectric.buildActivity(Activity.class).setup();
        eventually(() -> points().contains("ACTIVITY_LAUNCHED"));
    }

    @Test
    public void N8_batchAndSyncTestData() throws Exception {
        activeSession();
        for (String name : new String[]{"E1", "E2"}) {
            state().nortaVanEvents.add(new NortaVanDataPoint(ContextHelper.currentIsoTime(), new JSONObject().put("event_name", name)));
        }
        // While disabled, batching leaves both points in memory.
        state().isDisabled = true;
        SdkRegistry.getSyncHandler(sdk()).batchAndSyncData(app());
        assertEquals(2, state().nortaVanEvents.size());
        state().isDisabled = false;
        // The next server call fails with 500, so this pass moves the points into one stored batch
        // (the events table stays empty) but cannot send it.
        server.failNext.add(500);
        SdkRegistry.getSyncHandler(sdk()).batchAndSyncData(app());
        assertEquals(1, repo().dao.getBatches().size());
        assertTrue(repo().dao.getEvents().isEmpty());
        // The retry sends the stored batch; the call count is 2 because the failed attempt also
        // reached the server, and the batch is deleted once the send succeeds.
        SdkRegistry.getSyncHandler(sdk()).batchAndSyncData(app());
        assertEquals(2, server.calls("/v2/sdk/inapp/test/events/").size());
        JSONObject sent = server.testInAppEvents.get(0);
        // The upload carries the session's campaign id and cid x, the events in insertion order
        // with their details, and query params; appState reads background because no activity is
        // opened in this test.
        assertEquals("t1", sent.getString("campaignId"));
        assertEquals("x", sent.getJSONObject("moe_cid_attr").getString("cid"));
        assertEquals(2, sent.getJSONArray("events").length());
        assertEquals("E1", sent.getJSONArray("events").getJSONObject(0).getJSONObject("details").getString("event_name"));
        assertEquals("background", sent.getJSONObject("query_params").getString("appState"));
        assertTrue(sent.getJSONObject("query_params").getLong("request_time") > 0);
        assertTrue(repo().dao.getBatches().isEmpty());
    }
}
