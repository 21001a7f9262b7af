/*
 * Tests the trigger evaluator of in-app smart campaigns. Campaign paths are cached per module by
 * CampaignHandler and stored by PathManager. The tests cover loading paths at SDK start, clearing
 * them on logout, merging the server's campaign list, evaluating at a trigger point, moving paths
 * as events are tracked, and the number, string, array and JSON condition evaluators. Helpers
 * build FlagResolver nodes and CampaignPath objects directly, or put smart campaign meta on the
 * test server and start a sync with showInAppWithCallback. triggered() reads the server's campaign
 * fetch calls to see which campaigns fired and for which event.
 */
package jobs;

import static org.junit.Assert.*;

import app.dispatch.TaskRunnable;
import app.inapp2.InAppCampaignHolder;
import app.inapp4.SdkRegistry;
import evaluation.EventType;
import evaluation.FlagResolver;
import evaluation.NodeType;
import failure.ModuleException;
import filters.Condition;
import filters.FilterOperator;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonPrimitive;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import server.SdkServer;
import testsupport.SdkTest;
import trigger.campaign.CampaignHandler;
import trigger.campaign.TriggerEvaluator;
import trigger.campaign.TriggerEvaluatorFactory;
import trigger.campaign.TriggerEvaluatorModule;
import trigger.model.CampaignPath;
import trigger.repository.PathManager;
import triggers.TriggerPoint;

import static trigger.model.CampaignModule.IN_APP;

/** Jobs G1-G12: the trigger evaluator's paths, its start and hand-overs, and the condition evaluators. */
public class TriggerJobsTest extends SdkTest {
    /**
     * Milliseconds per hour; live paths expire at now + HOUR, and G6's expired one at now - 1000.
     */
    static final long HOUR = 3_600_000L;
    @Before
    public void startServer() throws Exception {
        useServer();
    }

    /**
     * The second FlagResolver argument is passed as null; the next nodes are appended in the order
     * given.
     */
    static FlagResolver node(String event, NodeType type, EventType eventType, FlagResolver... next) {
        FlagResolver node = new FlagResolver(event, null, type, eventType);
        node.nextNodes.addAll(Arrays.asList(next));
        return node;
    }

    /** c: primary e1 (-> secondary e2 when given). */
    static CampaignPath path(String id, long expiry, long primaryTime, long wait, FlagResolver... next) {
        // A path of module IN_APP with one primary e1 node. primaryTime is the time of the primary
        // event, and the tests read -1 as no pending primary event. wait is the secondary wait in
        // milliseconds. The last two arguments are fixed at -1 and null.
        return new CampaignPath(IN_APP, id, expiry, new java.util.LinkedHashSet<>(Collections.singleton(
                node("e1", NodeType.PRIMARY, EventType.HAS_EXECUTED, next))), primaryTime, wait, -1, null);
    }

    /**
     * G7 checks that this is the same evaluator the SDK start registered.
     */
    TriggerEvaluator evaluator() {
        return TriggerEvaluator.forInApp(app(), sdk());
    }

    CampaignHandler handler() {
        return TriggerEvaluatorFactory.getCampaignHandler(sdk());
    }

    PathManager store() {
        return TriggerEvaluatorFactory.getPathManager(app(), sdk());
    }

    /**
     * Scans the stored paths of IN_APP and returns the first with this id, or null.
     */
    CampaignPath stored(String id) {
        return store().getCampaignPaths(IN_APP).stream().filter(p -> p.campaignId.equals(id)).findFirst().orElse(null);
    }

    /**
     * Turns the checked ModuleException into an AssertionError so the lookup can be used inside
     * eventually() lambdas.
     */
    CampaignPath cached(String id) {
        try {
            return handler().getCampaign(IN_APP, id);
        } catch (ModuleException e) {
            throw new AssertionError(e);
        }
    }

    /** Cached and stored. */
    void keep(CampaignPath path) throws Exception {
        // Cache and store together, matching the state a sync leaves.
        handler().addCampaign(path);
        store().savePath(path);
    }

    /** In-app meta of a smart campaign with the trigger condition. */
    static JSONObject smartMeta(String id, long expiry, JSONObject condition) throws Exception {
        // Extends the SELF_HANDLED meta from InAppJobsTest with campaign_type smart, the expiry
        // and trigger.condition.
        return InAppJobsTest.meta(id, "SELF_HANDLED").put("campaign_type", "smart").put("expiry_time", expiry)
                .put("trigger", new JSONObject().put("condition", condition));
    }

    static JSONObject primary(String event, JSONObject attributes) throws Exception {
        // Builds primary_condition.included_filters with operator "and" over one filter; with
        // org.json, putting a null attributes value leaves that key out.
        return new JSONObject().put("primary_condition", new JSONObject().put("included_filters", new JSONObject()
                .put("filter_operator", "and").put("filters", new JSONArray().put(new JSONObject()
                        .put("action_name", event).put("attributes", attributes)))));
    }

    @Test
    public void G1_campaignPathCache() throws Exception {
        // Adding c1 indexes it under e1 as a primary event and under e2 as a secondary one.
        CampaignPath path = path("c1", System.currentTimeMillis() + HOUR, -1, -1,
                node("e2", NodeType.SECONDARY, EventType.HAS_EXECUTED));
        handler().addCampaign(path);
        trigger.campaign.ModuleState state = (trigger.campaign.ModuleState) handler().modules.get(IN_APP);
        assertEquals(Collections.singleton("c1"), state.primaryEventCampaigns.get("e1"));
        assertEquals(Collections.singleton("c1"), state.secondaryEventCampaigns.get("e2"));
        assertSame(path, handler().getCampaigns(IN_APP).get("c1"));
        // clearTransientData keeps the cached path, while clearModule drops it and marks the
        // module uninitialised.
        handler().clearTransientData(IN_APP);
        assertSame(path, handler().getCampaign(IN_APP, "c1"));
        handler().clearModule(IN_APP);
        assertNull(handler().getCampaign(IN_APP, "c1"));
        assertFalse(handler().isInitialised(IN_APP));
        // A module with no state.
        handler().modules.remove(IN_APP);
        assertThrows(ModuleException.class, () -> handler().addCampaign(path));
    }

    @Test
    public void G2_loadStoredPathsAtStart() throws Exception {
        long now = System.currentTimeMillis();
        store().savePath(path("c1", now + HOUR, -1, -1));
        // c2's primary event came 2 s ago with a 1 s wait for its secondary event.
        store().savePath(path("c2", now + HOUR, now - 2000, 1000, node("e2", NodeType.SECONDARY, EventType.HAS_EXECUTED)));
        // Empties the cache so that only onSdkStart can bring the stored paths back.
        handler().clearModule(IN_APP);
        TriggerEvaluator.onSdkStart(app(), sdk());
        drain();
        assertTrue(handler().isInitialised(IN_APP));
        // Loaded in the order they were saved.
        assertEquals(Arrays.asList("c1", "c2"), Arrays.asList(handler().getCampaigns(IN_APP).keySet().toArray()));
        // c2's primary event came 2 s ago and its wait is 1 s, so the wait has run out. Its
        // primary time is reset to -1, and a SECONDARY_PATH_TIME_EXPIRED stat is queued for c2
        // only.
        assertEquals(-1L, stored("c2").primaryEventTime);
        Map stats = SdkRegistry.getStatusUpdater(sdk()).pendingStats;
        assertEquals(Collections.singleton("c2"), stats.keySet());
        assertEquals(Collections.singleton("SECONDARY_PATH_TIME_EXPIRED"), ((Map) stats.get("c2")).keySet());
    }

    @Test
    public void G3_deleteModulePaths() throws Exception {
        long expiry = System.currentTimeMillis() + HOUR;
        keep(path("c1", expiry, -1, -1));
        keep(path("c2", expiry, -1, -1));
        // The shared preferences named by c1's campaign tag get a due_time, which logout must
        // remove along with the paths.
        String tag = app.support.SdkUtils.buildCampaignTag(sdk(), "c1");
        app().getSharedPreferences(tag, 0).edit().putLong("due_time", 5L).commit();
        // The user logs out.
        app.core.Notifier.notifyLogoutStarted(sdk(), false);
        drain();
        assertFalse(app().getSharedPreferences(tag, 0).contains("due_time"));
        assertTrue(store().getCampaignIds(IN_APP).isEmpty());
        assertTrue(handler().getCampaigns(IN_APP).isEmpty());
        assertFalse(handler().isInitialised(IN_APP));
    }

    @Test
    public void G4_mergeServerCampaignList() throws Exception {
        long expiry = System.currentTimeMillis() + HOUR;
        keep(path("c2", expiry, -1, -1));
        keep(path("c3", expiry, -1, -1));
        // The server lists c1 as new with a 30 s wait, c2 with a later expiry, and g1 as a pop-up
        // that is no trigger campaign; c3 is left out.
        server.campaignMeta.put("c1", smartMeta("c1", expiry, primary("e1", null)
                .put("trigger_wait_time", new JSONObject().put("wait_period", 30))));
        server.campaignMeta.put("c2", smartMeta("c2", expiry + 5000, primary("e1", null)));
        server.campaignMeta.put("g1", InAppJobsTest.meta("g1", "POP_UP"));
        // Fetches the campaign meta from the server, which merges the trigger campaigns into the
        // cache and the store.
        SdkRegistry.getController(sdk()).showInAppWithCallback(app(), payload.DisplayType.IMMEDIATE, null);
        // Waits until c1 is stored and c3 has left the cache; drain() then lets the remaining
        // clean-up finish.
        eventually(() -> stored("c1") != null && cached("c3") == null);
        drain();
        // wait_period is given in seconds: 30 becomes 30_000 ms.
        assertEquals(30_000L, stored("c1").waitPeriod);
        assertEquals("e1", ((FlagResolver) handler().getCampaign(IN_APP, "c1").nodes.iterator().next()).eventName);
        // c2's new expiry is applied both in the cache and in the store.
        assertEquals(expiry + 5000, handler().getCampaign(IN_APP, "c2").expiryTime);
        assertEquals(expiry + 5000, stored("c2").expiryTime);
        // c3 is not on the server's list any more (the queued clean-up); g1 is no trigger campaign.
        assertNull(stored("c3"));
        assertNull(stored("g1"));
        assertTrue(handler().isInitialised(IN_APP));
    }

    /** G5: two app opens, the server listing k1 and k3, then k1 alone: only k1 stays stored, cached and with the evaluator. */
    @Test
    public void G5_dropRemovedCampaigns() throws Exception {
        long expiry = System.currentTimeMillis() + HOUR;
        server.campaignMeta.put("k1", smartMeta("k1", expiry, primary("e1", null)));
        server.campaignMeta.put("k3", smartMeta("k3", expiry, primary("e3", null)));
        // An activity without an intent; its start triggers the first meta sync.
        org.robolectric.android.controller.ActivityController<android.app.Activity> open =
                org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup();
        eventually(() -> stored("k3") != null);
        // k3 leaves the server list before the second app open, which stop() followed by start()
        // produces, and the test waits for that second meta call.
        server.campaignMeta.remove("k3");
        open.stop();
        open.start();
        eventually(() -> server.calls("/v2/sdk/inapp/meta/").size() == 2);
        drain();
        inapp.InAppRepository inApp = SdkRegistry.getRepository(app(), sdk());
        // k1 stays and k3 goes in all four places: the in-app local repository, the in-app cache,
        // the handler and the path store.
        assertNotNull(inApp.localRepository.getCampaignById("k1"));
        assertNull(inApp.localRepository.getCampaignById("k3"));
        assertEquals(Collections.singleton("k1"), SdkRegistry.getCache(sdk()).campaignMetaMap.keySet());
        assertEquals(Collections.singleton("k1"), handler().getCampaigns(IN_APP).keySet());
        assertNull(stored("k3"));
    }

    @Test
    public void G6_evaluateAtTriggerPoint() throws Exception {
        // c1 expired a second ago and c2 runs for another hour.
        keep(path("c1", System.currentTimeMillis() - 1000, -1, -1));
        keep(path("c2", System.currentTimeMillis() + HOUR, -1, -1));
        // Runs the task synchronously on the test thread with trigger point EVENT.
        new TaskRunnable(evaluator(), "c1", TriggerPoint.EVENT, 1).run();
        new TaskRunnable(evaluator(), "c2", TriggerPoint.EVENT, 1).run();
        // The expired campaign goes, the running one stays.
        assertNull(handler().getCampaign(IN_APP, "c1"));
        assertNull(stored("c1"));
        assertNotNull(handler().getCampaign(IN_APP, "c2"));
    }

    @Test
    public void G7_moduleInfoAndSingletons() {
        // The module reports its name, version and true.
        assertEquals(Collections.singletonList(new sdk.ModuleInfo("trigger-evaluator", "1.4.0", true)),
                new TriggerEvaluatorModule().getModuleInfo());
        assertSame(handler(), handler());
        // The evaluator the SDK start made is the one every caller gets, keyed by the instance id.
        assertSame(TriggerEvaluatorFactory.evaluators.get(APP_ID), evaluator());
        assertSame(store(), TriggerEvaluatorFactory.getPathManager(app(), sdk()));
        assertTrue(handler().modules.containsKey(IN_APP));
    }

    static JsonElement json(Object value) {
        // Strings and numbers become JsonPrimitive; any other value must already be a JsonElement,
        // otherwise the cast throws ClassCastException.
        return value instanceof String ? JsonElementKt.JsonPrimitive((String) value)
                : value instanceof Number ? JsonElementKt.JsonPrimitive((Number) value) : (JsonElement) value;
    }

    static JsonElement array(Object... values) {
        // Each value goes through json(), so mixed strings and numbers are allowed.
        return new kotlinx.serialization.json.JsonArray(Arrays.stream(values).map(TriggerJobsTest::json)
                .collect(java.util.stream.Collectors.toList()));
    }

    static Condition condition(FilterOperator operator, Object value, Object upper, Boolean caseSensitive) {
        // A missing value or upper bound stays Java null, not a JSON null element.
        return new Condition(operator, value == null ? null : json(value), upper == null ? null : json(upper), caseSensitive);
    }

    @Test
    public void G8_numericCondition() {
        app.inapp3.InAppController numbers = moengage.richpush.util.RichPushUtils.getInAppController();
        // BETWEEN 5 and 10 holds for 5 and 7 but not for 10, so the lower bound is inclusive and
        // the upper exclusive.
        Condition between = condition(FilterOperator.BETWEEN, 5, 10, null);
        assertTrue(numbers.evaluate(between, json(5)));
        assertTrue(numbers.evaluate(between, json(7)));
        assertFalse(numbers.evaluate(between, json(10)));
        assertTrue(numbers.evaluate(condition(FilterOperator.IN, array(1, 2), null, null), json(2)));
        // BETWEEN without an upper bound fails, EXISTS needs no value, and EQUAL_TO without a
        // value fails.
        assertFalse(numbers.evaluate(condition(FilterOperator.BETWEEN, 5, null, null), json(7)));
        assertTrue(numbers.evaluate(condition(FilterOperator.EXISTS, null, null, null), json(7)));
        assertFalse(numbers.evaluate(condition(FilterOperator.EQUAL_TO, null, null, null), json(7)));
    }

    @Test
    public void G9_stringCondition() {
        app.profile.ProfileHelper strings = new app.profile.ProfileHelper(0);
        // With caseSensitive false, "abc" equals "ABC"; with true it does not.
        assertTrue(strings.evaluate(condition(FilterOperator.EQUAL_TO, "abc", null, false), json("ABC")));
        assertFalse(strings.evaluate(condition(FilterOperator.EQUAL_TO, "abc", null, true), json("ABC")));
        assertTrue(strings.evaluate(condition(FilterOperator.CONTAINS, "b", null, false), json("abc")));
        assertTrue(strings.evaluate(condition(FilterOperator.IS_BLANK, "", null, false), json("")));
        assertTrue(strings.evaluate(condition(FilterOperator.EXISTS, "abc", null, null), json("x")));
        // EQUAL_TO with caseSensitive null fails even on equal text, as does EQUAL_TO with no
        // value.
        assertFalse(strings.evaluate(condition(FilterOperator.EQUAL_TO, "x", null, null), json("x")));
        assertFalse(strings.evaluate(condition(FilterOperator.EQUAL_TO, null, null, false), json("x")));
    }

    /** G10's rules: an empty tracked array and an operator that arrays don't take fail; EXISTS holds. */
    @Test
    public void G10_arrayConditionRules() {
        app.media.MediaHelper arrays = new app.media.MediaHelper(0);
        JsonElement in = array("a", "b");
        // IN against an empty tracked array fails, and GREATER_THAN fails for arrays even though
        // "b" is shared.
        assertFalse(arrays.evaluate(condition(FilterOperator.IN, in, null, false), array()));
        assertFalse(arrays.evaluate(condition(FilterOperator.GREATER_THAN, in, null, false), array("b", "c")));
        assertTrue(arrays.evaluate(condition(FilterOperator.EXISTS, null, null, false), array("b", "c")));
    }

    /** G10: an event tracked with tags [red, blue] meets tags ANY_OF [blue, green] (c1), not ALL_OF (c2). */
    @Test
    public void G10_stringArrayCondition() throws Exception {
        long expiry = System.currentTimeMillis() + HOUR;
        // Two campaigns that differ only in match_mode: c1 uses any_of and c2 uses all_of.
        for (String mode : new String[]{"any_of", "all_of"}) {
            JSONObject tags = new JSONObject().put("filters", new JSONArray().put(new JSONObject().put("name", "tags")
                    .put("data_type", "array").put("operator", "in").put("match_mode", mode)
                    .put("value", new JSONArray().put("blue").put("green"))));
            String id = mode.equals("any_of") ? "c1" : "c2";
            server.campaignMeta.put(id, smartMeta(id, expiry, primary("view", tags)));
        }
        SdkRegistry.getController(sdk()).showInAppWithCallback(app(), payload.DisplayType.IMMEDIATE, null);
        eventually(() -> stored("c1") != null && stored("c2") != null);
        // [red, blue] shares only blue with [blue, green], which meets any_of but not all_of.
        track("view", "tags", new JSONArray().put("red").put("blue"));
        eventually(() -> triggered().contains("c1:view"));
        drain();
        // After drain(), c1 is the only fetch, so c2 never fired.
        assertEquals(Collections.singletonList("c1:view"), triggered());
    }

    @Test
    public void G11_dayAndNumberOperators() throws Exception {
        // With the lower bound above the upper, 355 lies between 350 and 10 but 100 does not; with
        // relative_past, 5 holds for 10 and 350. Plain ranges include 7 in 5..10 and exclude 11.
        assertTrue(app.filter.conditions.ConditionEvaluator.isInRange(355, 350, 10, "x"));
        assertFalse(app.filter.conditions.ConditionEvaluator.isInRange(100, 350, 10, "x"));
        assertTrue(app.filter.conditions.ConditionEvaluator.isInRange(5, 10, 350, "relative_past"));
        assertTrue(app.filter.conditions.ConditionEvaluator.isInRange(7, 5, 10, "x"));
        assertFalse(app.filter.conditions.ConditionEvaluator.isInRange(11, 5, 10, "x"));
        filter.FilterAttribute three = new filter.FilterAttribute(3);
        filter.FilterAttribute list = new filter.FilterAttribute(null, new JSONObject().put("value", new JSONArray().put(1).put(3)), 7);
        // "in" checks 3 and 2 against the list [1, 3], and "between" puts 3 between 2 and 4; an
        // unknown operator such as "near" gives false.
        assertTrue(app.filter.conditions.ConditionEvaluator.evaluate("in", three, list, null));
        assertFalse(app.filter.conditions.ConditionEvaluator.evaluate("in", new filter.FilterAttribute(2), list, null));
        filter.FilterAttribute range = new filter.FilterAttribute(null, new JSONObject().put("value", 2), 7);
        assertTrue(app.filter.conditions.ConditionEvaluator.evaluate("between", three, range,
                new filter.FilterAttribute(null, new JSONObject().put("value", 4), 7)));
        assertFalse(app.filter.conditions.ConditionEvaluator.evaluate("near", three, list, null));
    }

    @Test
    public void G12_conditionJson() throws Exception {
        JSONObject attrs = new JSONObject().put("city", "Pune").put("age", 30).put("tags", new JSONArray().put("a"));
        JSONObject city = new JSONObject().put("name", "city").put("operator", "equal_to").put("value", "Pune");
        JSONObject conditions = new JSONObject().put("filters", new JSONArray().put(city));
        // city equal_to Pune passes; changing the filter value to Goa makes it fail.
        assertTrue(app.moengage.support.MoEUtils.INSTANCE.evaluateConditions(sdk(), attrs, conditions));
        city.put("value", "Goa");
        assertFalse(app.moengage.support.MoEUtils.INSTANCE.evaluateConditions(sdk(), attrs, conditions));
        // "or" of a failing string filter and a passing number filter; a missing attribute fails.
        JSONObject age = new JSONObject().put("name", "age").put("data_type", "double").put("operator", "greater_than").put("value", 18);
        // Once the operator is "or", age 30 greater_than 18 passes even though the city filter
        // still fails.
        conditions.put("filter_operator", "or").getJSONArray("filters").put(age);
        assertTrue(app.moengage.support.MoEUtils.INSTANCE.evaluateConditions(sdk(), attrs, conditions));
        // Null attributes fail, and so does a condition object with no filters.
        assertFalse(app.moengage.support.MoEUtils.INSTANCE.evaluateConditions(sdk(), null, conditions));
        assertFalse(app.moengage.support.MoEUtils.INSTANCE.evaluateConditions(sdk(), attrs, new JSONObject()));
    }

    void track(String event, String key, Object value) {
        InAppCampaignHolder properties = new InAppCampaignHolder(1, (byte) 0);
        // The event carries one attribute, and drain() lets the evaluator handle the event before
        // returning.
        properties.putAttribute(value, key);
        push.utils.PushUtils.trackEvent(app(), sdk(), event, properties);
        drain();
    }

    /** Campaign ids of the payloads fetched for a trigger, with the triggering event's name. */
    java.util.List<String> triggered() {
        // Each call to the campaign endpoint adds "campaignId:eventName"; a JSONException becomes
        // an AssertionError so the method can be used inside eventually().
        java.util.List<String> found = new java.util.ArrayList<>();
        try {
            for (SdkServer.Call call : server.calls("/v2/sdk/inapp/campaign/")) {
                found.add(call.json().getString("campaign_id") + ":" + call.json().getJSONObject("event").getString("name"));
            }
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
        return found;
    }

    /**
     * Tracked events move the paths of the synced trigger campaigns: a primary event whose
     * attributes fail the condition does nothing; a "has not" secondary event within the wait
     * gives the path up, its absence for the whole wait completes it.
     */
    @Test
    public void triggerPathsFromTrackedEvents() throws Exception {
        // c1 fires on purchase with amount > 5. c2 starts on view and completes only if buy is not
        // tracked within its 1 s wait.
        long expiry = System.currentTimeMillis() + HOUR;
        JSONObject amount = new JSONObject().put("filters", new JSONArray().put(new JSONObject().put("name", "amount")
                .put("data_type", "double").put("operator", "greater_than").put("value", 5)));
        server.campaignMeta.put("c1", smartMeta("c1", expiry, primary("purchase", amount)));
        server.campaignMeta.put("c2", smartMeta("c2", expiry, primary("view", null)
                .put("secondary_condition", new JSONObject().put("included_filters", new JSONObject().put("filters",
                        new JSONArray().put(new JSONObject().put("action_name", "buy").put("executed", false)))))
                .put("trigger_wait_time", new JSONObject().put("wait_period", 1))));
        SdkRegistry.getController(sdk()).showInAppWithCallback(app(), payload.DisplayType.IMMEDIATE, null);
        eventually(() -> stored("c2") != null);
        // An amount of 3 fails the condition, so nothing is fetched.
        track("purchase", "amount", 3);
        assertTrue(triggered().isEmpty());
        track("purchase", "amount", 10);
        eventually(() -> triggered().contains("c1:purchase"));
        // view starts c2's path and buy within the wait gives it up. After sleeping past the wait,
        // primaryEventTime is -1 and no c2 fetch has happened.
        track("view", "a", 1);
        track("buy", "a", 1);
        Thread.sleep(1500);
        drain();
        assertEquals(-1L, cached("c2").primaryEventTime);
        assertEquals(Collections.singletonList("c1:purchase"), triggered());
        // A second view restarts the path. No buy follows, so after the wait c2 fires for view and
        // its primary time returns to -1.
        track("view", "a", 2);
        assertNotEquals(-1L, stored("c2").primaryEventTime);
        eventually(() -> triggered().contains("c2:view"));
        assertEquals(-1L, cached("c2").primaryEventTime);
    }

    /** An event that comes before the stored paths are loaded waits, and moves them once loaded. */
    @Test
    public void eventsWaitForLoadedPaths() throws Exception {
        store().savePath(path("c1", System.currentTimeMillis() + HOUR, -1, -1,
                node("e2", NodeType.SECONDARY, EventType.HAS_EXECUTED)));
        // With the module cleared, the event is held in ModuleState.events until onSdkStart loads
        // the stored path, then applied to both the cache and the store.
        handler().clearModule(IN_APP);
        evaluator().onEventPerformed(new sdk.Event("e1", new JSONObject()));
        drain();
        assertEquals(1, ((trigger.campaign.ModuleState) handler().modules.get(IN_APP)).events.size());
        TriggerEvaluator.onSdkStart(app(), sdk());
        drain();
        assertTrue(((trigger.campaign.ModuleState) handler().modules.get(IN_APP)).events.isEmpty());
        assertNotEquals(-1L, cached("c1").primaryEventTime);
        assertNotEquals(-1L, stored("c1").primaryEventTime);
    }
}
