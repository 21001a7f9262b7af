/*
 * Tests tracking: event property builders, tracked events, user and device attributes, unique id
 * changes, identifier preferences and data point checks. Calls go through PushUtils, the
 * controller's DataTrackingHandler and the repository. Results are read back from stored data
 * points, the attribute cache, preferences and log messages captured by an adapter added before
 * each test. Most tracking calls queue work, so tests drain before reading storage. disableSdk
 * marks the SDK off in feature_status to show that later tracking stores nothing.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import app.config.TrackingConfig;
import app.core.repository.SdkRepository;
import app.geo.GeoLocation;
import app.inapp2.InAppCampaignHolder;
import app.inapp4.InAppUtils;
import app.media.MediaHelper;
import app.meta.DataTrackingHandler;
import app.model.AttributeType;
import app.model.FilterOwner;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import entity.AttributeEntity;
import entity.DataPointEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import logging.ResponseCallback;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import provider.SharedStorage;
import push.utils.PushUtils;
import storage.preferences.KeyValueStore;
import testsupport.SdkTest;

/** Jobs T1-T11: event properties, tracked events, user and device attributes, identifiers. */
public class TrackingJobsTest extends SdkTest {
    /**
     * Thread-safe because the logger may append while the test reads. Only the message text is
     * kept.
     */
    final List<String> logs = new CopyOnWriteArrayList<>();

    @Before
    public void captureLogs() {
        // Pending work runs before the adapter is added, so its log lines are not captured and
        // cannot satisfy a later logged check.
        drain();
        sdk().logger.addAdapter(new ResponseCallback() {
            public boolean isLoggable(int level) {
                return true;
            }

            public void log(int level, String tag, String subTag, String message, List logData, Throwable t) {
                logs.add(message);
            }
        });
    }

    @After
    public void noAdInfo() {
        // The advertising info is static and outlives a test, so it is cleared after each one. T9
        // sets it.
        AdvertisingIdClient.setDeviceInfo(null);
    }

    SdkRepository repo() {
        return SharedStorage.getRepository(app(), sdk());
    }

    KeyValueStore prefs() {
        return repo().storage.storageProvider.preferences;
    }

    DataTrackingHandler handler() {
        return SharedStorage.getController(sdk()).appHandler;
    }

    void disableSdk() {
        prefs().putString("feature_status", "{\"isSdkEnabled\":false}");
    }

    /** The stored data points named so (key "N"). */
    List<JSONObject> points(String name) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        // Reads at most 1000 stored points. Details that are not valid JSON make the JSONObject
        // constructor throw and fail the test.
        for (DataPointEntity point : repo().storage.getDataPoints(1000)) {
            JSONObject json = new JSONObject(point.details);
            if (name.equals(json.optString("N"))) {
                found.add(json);
            }
        }
        return found;
    }

    String cached(String name) {
        AttributeEntity attribute = repo().storage.getCachedAttribute(name);
        // Returns null when no attribute with that name is cached.
        return attribute == null ? null : attribute.value;
    }

    boolean logged(String text) {
        for (String line : logs) {
            // Substring match, so a check can look for part of a message in any captured line.
            if (line.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void T1_eventPropertiesBuilder() throws Exception {
        // Values go in first and names second. The integer lands in EVENT_ATTRS, while the null
        // value and the blank name " " are dropped, since EVENT_ATTRS ends with exactly a,
        // campaign_id and campaign_name.
        InAppCampaignHolder properties = new InAppCampaignHolder(1, (byte) 0);
        properties.putAttribute(1, "a");
        properties.putAttribute(new Date(5000), "due");
        // The Date is stored in the custom attributes as milliseconds (5000) under timestamp, and
        // the location as the text "12.5,77.25" under location.
        properties.putAttribute(new GeoLocation(12.5, 77.25), "home");
        properties.putAttribute(null, "n");
        properties.putAttribute("x", " ");
        // Adds campaign_id and campaign_name. The null last argument adds no key, as the exact
        // EVENT_ATTRS string shows.
        InAppUtils.addCampaignAttributes(properties, "c1", "Camp", null);
        PushUtils.trackEvent(app(), sdk(), "ev1", properties);
        drain();
        JSONObject point = points("ev1").get(0);
        assertEquals("{\"a\":1,\"campaign_id\":\"c1\",\"campaign_name\":\"Camp\"}", point.getString("EVENT_ATTRS"));
        JSONObject custom = new JSONObject(point.getString("EVENT_ATTRS_CUST"));
        assertEquals(5000, custom.getJSONArray("timestamp").getJSONObject(0).getLong("due"));
        assertEquals("12.5,77.25", custom.getJSONArray("location").getJSONObject(0).getString("home"));
        assertTrue(point.has("EVENT_G_TIME") && point.has("EVENT_L_TIME"));
        assertFalse(point.has("N_I_E"));
        // No attributes: an empty EVENT_ATTRS; a non-interactive event carries N_I_E.
        InAppCampaignHolder empty = new InAppCampaignHolder(1, (byte) 0);
        empty.isActive = false;
        JSONObject json = empty.toJson();
        assertEquals("{}", json.getString("EVENT_ATTRS"));
        assertEquals(1, json.getInt("N_I_E"));
        // Only custom attributes: EVENT_ATTRS is left out.
        InAppCampaignHolder dated = new InAppCampaignHolder(1, (byte) 0);
        dated.putAttribute(new Date(1), "d");
        assertFalse(dated.toJson().has("EVENT_ATTRS"));
    }

    @Test
    public void T2_trackEvent() throws Exception {
        InAppCampaignHolder properties = new InAppCampaignHolder(1, (byte) 0);
        properties.putAttribute(10, "amount");
        PushUtils.trackEvent(app(), sdk(), "purchase", properties);
        drain();
        // Exactly one point with amount 10 is stored. The log shows the event name and its
        // attributes as JSON.
        List<JSONObject> stored = points("purchase");
        assertEquals(1, stored.size());
        assertEquals(10, new JSONObject(stored.get(0).getString("EVENT_ATTRS")).getInt("amount"));
        assertTrue(logged("onEventPerformed() : event = Event(name='purchase', attributes={\"amount\":10})"));
        disableSdk();
        // Once the SDK is off, the event is neither stored nor logged.
        PushUtils.trackEvent(app(), sdk(), "purchase2", new InAppCampaignHolder(1, (byte) 0));
        drain();
        assertTrue(points("purchase2").isEmpty());
        assertFalse(logged("Event(name='purchase2'"));
    }

    @Test
    public void T3_trackUserAttribute() throws Exception {
        // The attribute is cached with type STRING and written as one user attribute data point.
        // After the SDK is turned off, a new attribute is neither cached nor written, and the
        // point count stays at 1.
        PushUtils.setUserAttribute(app(), "city", "Pune", APP_ID);
        drain();
        assertEquals("Pune", cached("city"));
        assertEquals("STRING", repo().storage.getCachedAttribute("city").dataType);
        List<JSONObject> stored = points("EVENT_ACTION_USER_ATTRIBUTE");
        assertEquals(1, stored.size());
        assertEquals("Pune", stored.get(0).getString("city"));
        disableSdk();
        PushUtils.setUserAttribute(app(), "city2", "Goa", APP_ID);
        drain();
        assertNull(cached("city2"));
        assertEquals(1, points("EVENT_ACTION_USER_ATTRIBUTE").size());
    }

    @Test
    public void T3_attributeRules() throws Exception {
        // Blank names and empty arrays are not tracked; an unknown app id tracks nothing.
        handler().track(app(), new FilterOwner(" ", "v"));
        handler().track(app(), new FilterOwner("list", new JSONArray()));
        PushUtils.setUserAttribute(app(), "city", "Pune", "NO_SUCH_APP");
        drain();
        assertNull(cached("list"));
        assertNull(cached("city"));
        assertTrue(points("EVENT_ACTION_USER_ATTRIBUTE").isEmpty());
        // A number is cached as text with its data type.
        handler().track(app(), new FilterOwner("age", 30L));
        // get(0) is the age point, since none of the earlier calls stored one. Note that a Long
        // passed to track is cached as LONG, unlike setUniqueId in T5.
        assertEquals("LONG", repo().storage.getCachedAttribute("age").dataType);
        assertEquals("30", cached("age"));
        assertEquals(30, points("EVENT_ACTION_USER_ATTRIBUTE").get(0).getInt("age"));
    }

    @Test
    public void T4_setAlias() throws Exception {
        FilterOwner u1 = new FilterOwner("USER_ATTRIBUTE_UNIQUE_ID", "u1");
        // No stored id: tracked as a plain attribute.
        handler().setAlias(app(), u1);
        drain();
        assertEquals("u1", repo().storage.getUniqueId());
        // withValue keeps the name of u1 and swaps in a new value. Aliasing u1 to u2 changes both
        // the stored id and the preference.
        handler().setAlias(app(), FilterOwner.withValue(u1, "u2"));
        drain();
        assertEquals("u2", repo().storage.getUniqueId());
        assertEquals("u2", prefs().getString("user_attribute_unique_id", null));
        assertTrue(logged("Current UID: u1, Alias: u2"));
        // The change batched the data of u1 first; the new id is the only data point left.
        List<JSONObject> stored = points("EVENT_ACTION_USER_ATTRIBUTE");
        assertEquals(1, stored.size());
        assertEquals("u2", stored.get(0).getString("USER_ATTRIBUTE_UNIQUE_ID"));
        // Aliasing to the current id is refused. The config then lists "bad.*" as a pattern that
        // blocks ids, so bad1 is refused as well, and the id and the point count stay the same.
        handler().setAlias(app(), FilterOwner.withValue(u1, "u2"));
        sdk().initConfig.trackingConfig = new TrackingConfig(Collections.emptySet(), Collections.singleton("bad.*"));
        handler().setAlias(app(), FilterOwner.withValue(u1, "bad1"));
        drain();
        assertTrue(logged("alias is the current unique id"));
        assertTrue(logged("Not a valid unique id. Tracked Value: bad1"));
        assertEquals("u2", repo().storage.getUniqueId());
        assertEquals(1, points("EVENT_ACTION_USER_ATTRIBUTE").size());
    }

    @Test
    public void T5_setUniqueId() throws Exception {
        // Taken before the call, so the stored lastTrackedTime can be checked against it.
        long before = System.currentTimeMillis();
        handler().setUniqueId(app(), new FilterOwner("USER_ATTRIBUTE_UNIQUE_ID", 42L));
        drain();
        AttributeEntity stored = repo().storage.getCachedAttribute("USER_ATTRIBUTE_UNIQUE_ID");
        // Here the number 42 is cached as "42" with type STRING.
        assertEquals("42", stored.value);
        assertEquals("STRING", stored.dataType);
        assertTrue(stored.lastTrackedTime >= before);
        // A blank value and a plain Object are both ignored: the id stays 42 and no second point
        // appears.
        handler().setUniqueId(app(), new FilterOwner("USER_ATTRIBUTE_UNIQUE_ID", " "));
        handler().setUniqueId(app(), new FilterOwner("USER_ATTRIBUTE_UNIQUE_ID", new Object()));
        drain();
        assertEquals("42", repo().storage.getUniqueId());
        assertEquals(1, points("EVENT_ACTION_USER_ATTRIBUTE").size());
        // A different id is a change: the data of 42 is batched first, so 43 is the one point left.
        handler().setUniqueId(app(), new FilterOwner("USER_ATTRIBUTE_UNIQUE_ID", 43L));
        drain();
        assertEquals("43", repo().storage.getUniqueId());
        assertEquals(1, points("EVENT_ACTION_USER_ATTRIBUTE").size());
    }

    @Test
    public void T6_uniqueIdBlockList() {
        MediaHelper helper = new MediaHelper(9);
        // Patterns must match the whole id. "ab.*" matches "abc" and blocks it, while "b" matches
        // only part of it, so "abc" is allowed.
        assertFalse(helper.isUniqueIdAllowed("abc", Collections.singleton("ab.*")));
        assertTrue(helper.isUniqueIdAllowed("abc", Collections.singleton("b")));
        assertTrue(helper.isUniqueIdAllowed("abc", Collections.emptySet()));
        // An empty id is refused even with no patterns at all.
        assertFalse(helper.isUniqueIdAllowed("", Collections.emptySet()));
        // "(" is not a valid regular expression, and the id is still allowed, so a pattern that
        // fails to compile blocks nothing.
        assertTrue(helper.isUniqueIdAllowed("abc", Collections.singleton("(")));
    }

    @Test
    public void T7_trackDeviceAttribute() throws Exception {
        // The first call writes a point and stores os as 14. The same value again writes nothing.
        FilterOwner os = new FilterOwner("os", "14", AttributeType.DEVICE);
        handler().trackDeviceAttribute(app(), os, false);
        drain();
        assertEquals("14", points("EVENT_ACTION_DEVICE_ATTRIBUTE").get(0).getString("os"));
        assertEquals("14", repo().getUserAttribute("os").F);
        handler().trackDeviceAttribute(app(), os, false);
        drain();
        assertEquals(1, points("EVENT_ACTION_DEVICE_ATTRIBUTE").size());
        // With true, the unchanged value is written anyway. Counting gives 3: 14, the forced 14
        // and 15. model is never stored because it lacks the DEVICE type, and list because its
        // value is an array.
        handler().trackDeviceAttribute(app(), os, true);
        // A changed value is written again; other types and non-scalar values never are.
        handler().trackDeviceAttribute(app(), new FilterOwner("os", "15", AttributeType.DEVICE), false);
        handler().trackDeviceAttribute(app(), new FilterOwner("model", "x"), false);
        handler().trackDeviceAttribute(app(), new FilterOwner("list", new JSONArray(), AttributeType.DEVICE), false);
        drain();
        assertEquals(3, points("EVENT_ACTION_DEVICE_ATTRIBUTE").size());
        assertEquals("15", repo().getUserAttribute("os").F);
        assertNull(repo().getUserAttribute("model"));
        assertNull(repo().getUserAttribute("list"));
    }

    @Test
    public void T8_appAttributes() throws Exception {
        Map<String, Object> attributes = new LinkedHashMap<>();
        attributes.put("a", 1);
        // The null map is accepted without an exception. Only a = 1 is cached and written.
        SharedStorage.getController(sdk()).trackAppAttributes(app(), attributes);
        SharedStorage.getController(sdk()).trackAppAttributes(app(), null);
        drain();
        assertEquals("1", cached("a"));
        assertEquals(1, points("EVENT_ACTION_USER_ATTRIBUTE").get(0).getInt("a"));
        assertTrue(logged("Core_CoreController trackAppAttributes() : "));
    }

    /** Starts one activity and stops it again: one app open and close. */
    void openApp() {
        // setup takes the activity through create, start and resume, and stop then ends it. The
        // drains let the work these lifecycle steps queue run.
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        drain();
        activity.stop();
        drain();
    }

    @Test
    public void T9_advertisingIdSync() throws Exception {
        repo().setGaidTrackingEnabled(true);
        AdvertisingIdClient.setDeviceInfo(new AdvertisingIdClient.Info("g1", false));
        // With GAID tracking on, g1 is cached and stored in preferences. The limit flag is false,
        // so MOE_ISLAT is not cached.
        openApp();
        assertEquals("g1", cached("MOE_GAID"));
        assertEquals("g1", prefs().getString("PREF_KEY_MOE_GAID", null));
        assertNull(cached("MOE_ISLAT"));
        AdvertisingIdClient.setDeviceInfo(new AdvertisingIdClient.Info("g1", true));
        // The same id with the limit flag true caches "1" and stores 1.
        openApp();
        assertEquals("1", cached("MOE_ISLAT"));
        assertEquals(1, prefs().getInt("PREF_KEY_MOE_ISLAT", 0));
        // With tracking off, g2 is not picked up, and the earlier id and flag stay as stored.
        repo().setGaidTrackingEnabled(false);
        AdvertisingIdClient.setDeviceInfo(new AdvertisingIdClient.Info("g2", false));
        openApp();
        assertEquals("g1", cached("MOE_GAID"));
        assertEquals(1, prefs().getInt("PREF_KEY_MOE_ISLAT", 0));
    }

    @Test
    public void T10_identifierSettings() throws Exception {
        // Seeded with only the DRM flag set to true. Setting the Android id flag rewrites the JSON
        // to that single key, so the DRM flag then reads false.
        prefs().putString("device_identifier_tracking_preference", "{\"isDrmIdTrackingEnabled\":true}");
        repo().setAndroidIdTrackingEnabled(true);
        assertEquals("{\"isAndroidIdTrackingEnabled\":true}", prefs().getString("device_identifier_tracking_preference", null));
        assertTrue(repo().storage.getIdentifierTrackingPreference().isAndroidIdTrackingEnabled);
        assertFalse(repo().storage.getIdentifierTrackingPreference().isDrmIdTrackingEnabled);
        repo().setGaidTrackingEnabled(true);
        assertTrue(repo().storage.getIdentifierTrackingPreference().isGaidTrackingEnabled);
        // Identifiers are stored as JSON text and read back as a map.
        repo().storeUserIdentifiers(Collections.singletonMap("email", "a@b"));
        assertEquals("{\"email\":\"a@b\"}", prefs().getString("core_user_identifiers", null));
        assertEquals(Collections.singletonMap("email", "a@b"), repo().storage.getIdentities());
        repo().storePreviousUserIdentifiers(Collections.singletonMap("uid", "u1"));
        assertEquals("{\"uid\":\"u1\"}", prefs().getString("core_previous_user_identifiers", null));
        repo().setDeviceRegistered(true);
        repo().setDeviceTrackingEnabled(false);
        // The defaults are the opposite of the expected values, so a missing key fails these
        // checks.
        assertTrue(prefs().getBoolean("is_device_registered", false));
        assertFalse(prefs().getBoolean("is_device_tracking_enabled", true));
    }

    @Test
    public void T11_dataPointChecks() {
        MediaHelper helper = new MediaHelper(9);
        // Only N_I_E equal to 1 is refused. A value of 0, no key at all, and text that is not JSON
        // all pass.
        assertFalse(helper.isAllowedByJson("{\"N_I_E\":1}"));
        assertTrue(helper.isAllowedByJson("{\"N_I_E\":0}"));
        assertTrue(helper.isAllowedByJson("{}"));
        assertTrue(helper.isAllowedByJson("bad"));
        // Only the empty array counts as empty. An empty string, a non-empty array and a null
        // value do not.
        assertTrue(MediaHelper.isEmptyAttribute(new FilterOwner("a", new int[0])));
        assertFalse(MediaHelper.isEmptyAttribute(new FilterOwner("a", "")));
        assertFalse(MediaHelper.isEmptyAttribute(new FilterOwner("a", new int[]{1})));
        assertFalse(MediaHelper.isEmptyAttribute(new FilterOwner("a", null)));
    }
}
