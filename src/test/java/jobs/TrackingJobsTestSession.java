/*
 * Exercises the analytics session handler from end to end: a session saved in preferences is
 * restored, an app open sets the traffic source, idle time and source changes start new sessions,
 * and a session is created, persisted, deleted, and kept up to date by events and app close. The
 * tests reach shared state through SharedStorage, meaning the preferences store, the session
 * handler and the controller, and they drive the app with Robolectric activities.
 * restartedHandler() removes the cached handler so that the next lookup builds a fresh one from
 * what is stored. Most checks run after drain(), so queued SDK work has finished.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import analytics.session.SessionHandler;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import app.config.AnalyticsConfig;
import app.debuglog.DateFormatter;
import app.remoteconfig.RemoteConfig;
import app.inapp2.InAppCampaignHolder;
import core.userdeletion.UserDeletionHandler;
import entity.DataPointEntity;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import model.TrackedEvent;
import model.TrafficSource;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import provider.SharedStorage;
import push.utils.PushUtils;
import session.UserSession;
import state.StateEvent;
import state.StateEventType;
import storage.preferences.KeyValueStore;
import testsupport.SdkTest;

/** Jobs S1-S5: the analytics session, restored, decided on, created, deleted, and kept by events. */
public class TrackingJobsTestSession extends SdkTest {
    /**
     * Milliseconds per minute, which turns the minute offsets given to session() into timestamps.
     */
    static final long MINUTE = 60_000L;
    /**
     * Runs before every test, so the server-backed checks, such as batchOf reading server.reports,
     * have a server to report to.
     */
    @Before
    public void startServer() throws Exception {
        useServer();
    }

    /**
     * The key-value store of this SDK instance; tests write and read the "user_session" key here
     * directly.
     */
    KeyValueStore prefs() {
        return SharedStorage.getRepository(app(), sdk()).storage.storageProvider.preferences;
    }

    SessionHandler handler() {
        return SharedStorage.getSessionHandler(app(), sdk());
    }

    /** The handler as a new process makes it: its first use after SDK init. */
    SessionHandler restartedHandler() throws Exception {
        // components is a static map keyed by instance id, and each value maps a component class
        // to its instance; dropping the SessionHandler entry makes handler() build a new one that
        // loads the saved session. Renaming the field breaks this with NoSuchFieldException.
        Field components = SharedStorage.class.getDeclaredField("components");
        components.setAccessible(true);
        ((Map<?, ?>) ((Map<?, ?>) components.get(null)).get(sdk().instanceMeta.instanceId)).remove(SessionHandler.class);
        return handler();
    }

    /**
     * A traffic source with only its source name set; the other fields are null and the
     * extra-parameter map is empty.
     */
    static TrafficSource source(String name) {
        return new TrafficSource(name, null, null, null, null, null, null, new LinkedHashMap<>());
    }

    /**
     * For example, session("old", 40, src, 31) starts 40 minutes ago, formatted by DateFormatter,
     * and was last used 31 × 60000 ms before now.
     */
    static UserSession session(String id, long startedMinutesAgo, TrafficSource source, long idleMinutes) {
        long now = System.currentTimeMillis();
        return new UserSession(id, DateFormatter.format(new Date(now - startedMinutesAgo * MINUTE)), source, now - idleMinutes * MINUTE);
    }

    ActivityController<Activity> open(String query) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/open" + query));
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class, intent).setup();
        drain();
        return activity;
    }

    @Test
    public void S1_restoreSavedSession() throws Exception {
        // The saved JSON carries session_id, start_time, last_interaction_time and a one-element
        // source_array, which the restored handler maps to sessionId, trafficSource.source and
        // lastInteractionTime.
        long now = System.currentTimeMillis();
        prefs().putString("user_session", new JSONObject().put("session_id", "s1").put("start_time", DateFormatter.format(new Date(now)))
                .put("last_interaction_time", now).put("source_array", new JSONArray().put(new JSONObject().put("source", "x"))).toString());
        SessionHandler handler = restartedHandler();
        assertEquals("s1", handler.session.sessionId);
        assertEquals("x", handler.session.trafficSource.source);
        assertEquals(now, handler.session.lastInteractionTime);
        // The start's session tracker keeps a restored session that is still alive.
        SharedStorage.getController(sdk()).sessionHandler.getValue().start(app());
        assertEquals("s1", handler.session.sessionId);
        // A blank value and truncated JSON both restore to no session rather than failing.
        prefs().putString("user_session", " ");
        assertNull(restartedHandler().session);
        prefs().putString("user_session", "{\"session_id\":");
        assertNull(restartedHandler().session);
    }

    @Test
    public void S2_trafficSourceAtAppOpen() throws Exception {
        // While opted out, the app open is not marked processed and no source is recorded; the
        // check accepts either no session or a session without a source.
        prefs().putBoolean("data_tracking_opt_out", true);
        open("?utm_source=off").stop();
        drain();
        assertFalse(handler().appOpenProcessed);
        assertTrue(handler().session == null || handler().session.trafficSource == null);
        prefs().putBoolean("data_tracking_opt_out", false);
        // After opting back in, utm_source becomes source, utm_campaign becomes campaignName and
        // the full URL becomes sourceUrl.
        open("?utm_source=x&utm_campaign=y");
        TrafficSource source = handler().session.trafficSource;
        assertEquals("x", source.source);
        assertEquals("y", source.campaignName);
        assertEquals("https://app.example/open?utm_source=x&utm_campaign=y", source.sourceUrl);
        String id = handler().session.sessionId;
        // The next activity of the same app open changes nothing.
        open("?utm_source=z");
        assertEquals(id, handler().session.sessionId);
        assertEquals("x", handler().session.trafficSource.source);
    }

    @Test
    public void S3_decideOnNewSession() throws Exception {
        SessionHandler handler = handler();
        // 31 minutes idle is past the default timeout, while S3_sessionRules shows that 29 minutes
        // is within it, so this open must replace "old".
        handler.session = session("old", 40, source("x"), 31);
        // Stored before the open so that e1 is reported in the batch of the expiring session.
        SharedStorage.getRepository(app(), sdk()).insertDataPoint(new DataPointEntity(System.currentTimeMillis(), "{\"N\":\"e1\"}"));
        ActivityController<Activity> activity = open("?utm_source=x");
        String expiredBy = handler.session.sessionId;
        assertNotEquals("old", expiredBy);
        eventually(() -> batchOf("old") != null);
        JSONObject batch = batchOf("old");
        assertEquals("use", batch.getJSONObject("meta").getString("t_p"));
        assertTrue(batch.getJSONArray("events").toString().contains("{\"N\":\"e1\"}"));
        // Back in the foreground within the timeout, from another source.
        activity.stop();
        drain();
        SharedStorage.getRepository(app(), sdk()).insertDataPoint(new DataPointEntity(System.currentTimeMillis(), "{\"N\":\"e2\"}"));
        open("?utm_source=z");
        // The gap is well inside the timeout, yet a different source still starts a new session,
        // and the replaced session's batch is still reported.
        assertNotEquals(expiredBy, handler.session.sessionId);
        assertEquals("z", handler.session.trafficSource.source);
        eventually(() -> batchOf(expiredBy) != null);
    }

    /**
     * Returns the first report whose meta.session.session_id matches, skipping reports without
     * meta or session; null tells eventually() to keep polling.
     */
    JSONObject batchOf(String sessionId) {
        for (JSONObject report : server.reports) {
            JSONObject meta = report.optJSONObject("meta");
            if (meta != null && meta.has("session") && sessionId.equals(meta.optJSONObject("session").optString("session_id"))) {
                return report;
            }
        }
        return null;
    }

    @Test
    public void S3_sessionRules() {
        SessionHandler handler = handler();
        // An empty-source session started at most 3 s ago takes the source and keeps its id.
        handler.session = session("fresh", 0, null, 0);
        handler.updateSessionIfRequired(app(), source("x"));
        assertEquals("fresh", handler.session.sessionId);
        assertEquals("x", handler.session.trafficSource.source);
        // Same source, or no source, within the timeout: the same session.
        handler.session = session("alive", 10, source("x"), 29);
        handler.updateSessionIfRequired(app(), source("x"));
        handler.updateSessionIfRequired(app(), null);
        assertEquals("alive", handler.session.sessionId);
        // The timeout is the remote config's: 11 min idle with 10 min from the server is a new session.
        RemoteConfig c = sdk().remoteConfig;
        // Only the analytics config is swapped, to a 10-minute timeout with an empty set; every
        // other part is copied from the current config.
        sdk().remoteConfig = new RemoteConfig(c.isAppEnabled, c.moduleStatus, c.dataTrackingConfig, new AnalyticsConfig(10 * MINUTE, Set.of()),
                c.pushConfig, c.logConfig, c.rttConfig, c.inAppConfig, c.networkConfig, c.syncInterval);
        handler.session = session("alive", 20, source("x"), 11);
        handler.updateSessionIfRequired(app(), source("x"));
        assertNotEquals("alive", handler.session.sessionId);
        // Empty source before, a source now: a new session.
        handler.session = session("plain", 10, null, 1);
        handler.updateSessionIfRequired(app(), source("x"));
        assertNotEquals("plain", handler.session.sessionId);
        // No session at all: a new one.
        handler.session = null;
        handler.updateSessionIfRequired(app(), null);
        assertTrue(handler.session != null && handler.session.trafficSource == null);
    }

    @Test
    public void S4_createSession() throws Exception {
        // The listener collects every state event so that the last one can be checked after
        // drain().
        List<StateEvent> events = new ArrayList<>();
        app.core.Notifier.addListener(sdk(), events::add);
        // Floored to the second, so the check holds even if the parsed start time has no
        // milliseconds.
        long before = System.currentTimeMillis() / 1000 * 1000;
        handler().createAndPersistNewSession(app(), source("x"));
        UserSession created = handler().session;
        // Throws IllegalArgumentException unless the id is in UUID form, which makes this line an
        // assertion.
        UUID.fromString(created.sessionId);
        assertTrue(DateFormatter.parse(created.startTime).getTime() >= before);
        assertTrue(created.startTime.matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d.*"));
        JSONObject stored = new JSONObject(prefs().getString("user_session", null));
        assertEquals(created.sessionId, stored.getString("session_id"));
        assertEquals(created.startTime, stored.getString("start_time"));
        assertEquals("x", stored.getJSONArray("source_array").getJSONObject(0).getString("source"));
        // The notification is only seen after drain(), and the newest event must be
        // SESSION_CHANGED.
        drain();
        assertEquals(StateEventType.SESSION_CHANGED, events.get(events.size() - 1).type);
    }

    @Test
    public void S5_deleteSession() {
        handler().createAndPersistNewSession(app(), source("x"));
        handler().deleteUserSession();
        assertNull(handler().session);
        assertNull(prefs().getString("user_session", null));
        // User deletion (its local data clear) deletes the session too.
        handler().createAndPersistNewSession(app(), null);
        new UserDeletionHandler(sdk()).clearData(app());
        assertNull(handler().session);
        assertNull(prefs().getString("user_session", null));
    }

    @Test
    public void S_sessionOnEventsAndAppClose() throws Exception {
        SessionHandler handler = handler();
        // In the background an interactive event is the session's last interaction.
        handler.session = session("bg", 20, null, 20);
        // Properties built this way count as interactive, because isActive is left at its default,
        // unlike the holder below.
        PushUtils.trackEvent(app(), sdk(), "e1", new InAppCampaignHolder(1, (byte) 0));
        drain();
        assertEquals("bg", handler.session.sessionId);
        assertTrue(handler.session.lastInteractionTime > System.currentTimeMillis() - MINUTE);
        // Non-interactive events and user attributes leave it alone.
        handler.session = session("bg", 20, null, 20);
        InAppCampaignHolder nonInteractive = new InAppCampaignHolder(1, (byte) 0);
        // Turning isActive off makes the event non-interactive.
        nonInteractive.isActive = false;
        PushUtils.trackEvent(app(), sdk(), "e2", nonInteractive);
        PushUtils.setUserAttribute(app(), "city", "Pune", APP_ID);
        drain();
        // Still about 20 minutes idle, which is more than 19 minutes, so neither call touched it.
        assertTrue(handler.session.lastInteractionTime < System.currentTimeMillis() - 19 * MINUTE);
        // An expired session is replaced before the event is stored.
        handler.session = session("bg", 40, null, 31);
        // Called directly on the handler, with no drain, so the replacement happens inside this
        // call.
        handler.onEventTracked(new TrackedEvent("e3", new JSONObject()));
        assertNotEquals("bg", handler.session.sessionId);
        // App close: now is the last interaction, and the next app open is processed again.
        ActivityController<Activity> activity = open("");
        // Zeroed so the checks below show that closing the app set a fresh time.
        handler.session.lastInteractionTime = 0L;
        activity.stop();
        drain();
        assertFalse(handler.appOpenProcessed);
        assertTrue(handler.session.lastInteractionTime > System.currentTimeMillis() - MINUTE);
        // The persisted last_interaction_time equals the value in memory.
        assertEquals(handler.session.lastInteractionTime, new JSONObject(prefs().getString("user_session", null)).getLong("last_interaction_time"));
    }
}
