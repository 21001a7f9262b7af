/*
 * Robolectric tests for the SDK's push handling: permission tracking, conversion of legacy button
 * actions, payload parsing, notification clicks, action handling, campaign image cleanup and
 * in-app campaigns opened from a push. Helpers build a baseline push bundle, read stored data
 * points by event name, post a stand-alone notification under a tag with id 17987, and launch
 * PushClickActivity with given extras. The tests share state through the SDK storage reached via
 * SharedStorage, through the system NotificationManager, AlarmManager and ClipboardManager, and
 * through the static InAppManager.handler, which P12 swaps out and puts back.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import app.campaign.CampaignHandler;
import app.inapp4.SdkRegistry;
import app.push.PushHandler;
import app.tracking.EventTrackingTask;
import com.moengage.inapp.internal.InAppHandlerImpl;
import core.model.SdkStatus;
import entity.DataPointEntity;
import io.sentry.h1_2;
import java.util.ArrayList;
import java.util.List;
import local.DataStorage;
import modules.InAppManager;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import provider.SharedStorage;
import push.click.PushClickActivity;
import push.model.NotificationPayload;
import testsupport.SdkTest;

/** Push jobs P1-P12 of JOBS.md: permission, payload parse, click, actions, receive, in-app from push. */
public class PushJobsTest extends SdkTest {

    /**
     * Builds the smallest bundle the tests use as a normal push: notification type, campaign id,
     * title and alert. Each call returns a new bundle, so a test can add or remove keys without
     * affecting other calls.
     */
    static Bundle payload(String campaignId) {
        Bundle b = new Bundle();
        b.putString("gcm_notificationType", "normal notification");
        b.putString("gcm_campaign_id", campaignId);
        b.putString("gcm_title", "Title");
        b.putString("gcm_alert", "Message");
        return b;
    }

    /**
     * Goes through the shared repository for this app and SDK instance to reach the local store
     * that event and attribute asserts read from.
     */
    DataStorage storage() {
        return SharedStorage.getRepository(app(), sdk()).storage;
    }

    /** The stored data points of the named event. */
    List<JSONObject> events(String name) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        // Reads up to 500 stored data points, parses each one's details as JSON and keeps those
        // whose "N" value equals the name. optString gives "" when the key is missing, so such
        // points never match. Results keep the order of getDataPoints, and P2 relies on that when
        // it reads index 0 and index 1.
        for (DataPointEntity point : storage().getDataPoints(500)) {
            JSONObject json = new JSONObject(point.details);
            if (name.equals(json.optString("N"))) {
                found.add(json);
            }
        }
        return found;
    }

    NotificationManager notifications() {
        return app().getSystemService(NotificationManager.class);
    }

    /**
     * Posts a minimal notification with the given tag and the fixed id 17987 that every lookup in
     * these tests uses. Click and action tests can then check whether the SDK cancelled it.
     */
    void post(String tag) {
        notifications().notify(tag, 17987, new Notification.Builder(app(), "moe_default_channel")
                .setSmallIcon(android.R.drawable.ic_dialog_info).build());
    }

    /** The OS starts the push-click activity (manifest) with the notification's extras. */
    PushClickActivity click(Bundle extras) {
        // Builds the activity from an explicit intent that carries the extras and runs only
        // create(). drain() is called before returning, so callers assert after it.
        PushClickActivity activity = Robolectric.buildActivity(PushClickActivity.class,
                new Intent(app(), PushClickActivity.class).putExtras(extras)).create().get();
        drain();
        return activity;
    }

    @Test
    public void P1_permissionStateSync() throws Exception {
        // Granting POST_NOTIFICATIONS makes the device state "allowed", which is what both halves
        // of this test expect in moe_push_opted.
        shadowOf(app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        drain();
        // App open with nothing stored: the updater stores the state, no event.
        Robolectric.buildActivity(Activity.class).setup();
        drain();
        assertEquals("true", storage().getAttributeByName("moe_push_opted").F);
        assertTrue(events("MOE_PUSH_PERMISSION_STATE_ALLOWED").isEmpty());
        // Return from Settings with "false" stored: updater and event.
        storage().saveDeviceAttribute(new h1_2("moe_push_opted", "false"));
        // A stored "false" against a granted permission: this call flips the attribute to "true"
        // and stores exactly one ALLOWED event, unlike the app-open path above, which stores none.
        new PushHandler(sdk(), 1).trackPermissionStatus(app(), false);
        drain();
        assertEquals("true", storage().getAttributeByName("moe_push_opted").F);
        assertEquals(1, events("MOE_PUSH_PERMISSION_STATE_ALLOWED").size());
    }

    /** trackNotificationPermission re-runs the updater only a day after the last check. */
    @Test
    public void P1_dailyPermissionRecheck() {
        shadowOf(app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        drain();
        storage().saveDeviceAttribute(new h1_2("moe_push_opted", "false"));
        // putLong takes the value first and the key second. 86,000,000 ms is just under a day
        // (86,400,000 ms), so this check counts as too recent and the stored "false" stays.
        storage().storageProvider.preferences.putLong(System.currentTimeMillis() - 86_000_000L, "notification_permission_tracked_time");
        new PushHandler(sdk(), 1).trackNotificationPermission(app());
        assertEquals("false", storage().getAttributeByName("moe_push_opted").F);
        // 86,500,000 ms is just over a day, so the recheck runs and the granted permission
        // overwrites the attribute with "true".
        storage().storageProvider.preferences.putLong(System.currentTimeMillis() - 86_500_000L, "notification_permission_tracked_time");
        new PushHandler(sdk(), 1).trackNotificationPermission(app());
        assertEquals("true", storage().getAttributeByName("moe_push_opted").F);
    }

    @Test
    public void P2_permissionEvent() throws Exception {
        drain();
        Bundle extras = new Bundle();
        extras.putInt("a", 1);
        // The same extras bundle goes into both calls. The asserts below show that only the
        // "dialog" event carries its key "a", while the "settings" event does not.
        new PushHandler(sdk(), 1).trackPermissionEvent(app(), false, "settings", extras);
        new PushHandler(sdk(), 1).trackPermissionEvent(app(), false, "dialog", extras);
        drain();
        List<JSONObject> tracked = events("MOE_PUSH_PERMISSION_STATE_BLOCKED");
        assertEquals(2, tracked.size());
        // EVENT_ATTRS holds the attributes as a JSON string, so it is parsed again. Index 0 is the
        // "settings" call because events() keeps store order.
        JSONObject first = new JSONObject(tracked.get(0).getString("EVENT_ATTRS"));
        JSONObject second = new JSONObject(tracked.get(1).getString("EVENT_ATTRS"));
        // Every permission event carries the platform release string as os_version.
        assertEquals(Build.VERSION.RELEASE, first.getString("os_version"));
        assertEquals("settings", first.getString("source"));
        assertFalse(first.has("a"));
        assertEquals("dialog", second.getString("source"));
        assertEquals(1, second.getInt("a"));
    }

    @Test
    public void P3_legacyButtonConversion() throws Exception {
        // transformAction maps an object keyed by action_tag to the newer action shape. For
        // m_snooze, the string "2" comes back as the integer 2, and assertEquals(2, ...) checks
        // that through boxed Integer equality.
        JSONObject snooze = PushHandler.transformAction(new JSONObject("{\"action_tag\":\"m_snooze\",\"value\":\"2\"}"));
        assertEquals("snooze", snooze.getString("name"));
        assertEquals(2, snooze.get("value"));
        // An m_nav whose extras hold only gcm_webUrl becomes a richLanding action with the URL as
        // its value, even though a screen is also given.
        JSONObject nav = PushHandler.transformAction(new JSONObject(
                "{\"action_tag\":\"m_nav\",\"screen\":\"s\",\"extras\":{\"gcm_webUrl\":\"https://x.org\"}}"));
        assertEquals("richLanding", nav.getString("type"));
        assertEquals("https://x.org", nav.getString("value"));
        // m_set puts the attribute name in value and the attribute's value under kvPairs.valueOf.
        JSONObject set = PushHandler.transformAction(new JSONObject("{\"action_tag\":\"m_set\",\"set\":\"city\",\"value\":\"Pune\"}"));
        assertEquals("userAttribute", set.getString("type"));
        assertEquals("city", set.getString("value"));
        assertEquals("Pune", set.getJSONObject("kvPairs").getString("valueOf"));
        // An unknown tag gives null. An m_nav with no uri, screen or extras throws
        // IllegalArgumentException.
        assertNull(PushHandler.transformAction(new JSONObject("{\"action_tag\":\"m_unknown\"}")));
        assertThrows(IllegalArgumentException.class, () -> PushHandler.transformAction(new JSONObject("{\"action_tag\":\"m_nav\"}")));
    }

    /** Navigate: a uri wins over a screen; extras other than a lone gcm_webUrl give a screen name with kvPairs. */
    @Test
    public void P3_navigateTypes() throws Exception {
        JSONObject deep = PushHandler.transformAction(new JSONObject("{\"action_tag\":\"m_nav\",\"uri\":\"app://a\",\"screen\":\"s\"}"));
        assertEquals("deepLink", deep.getString("type"));
        assertEquals("app://a", deep.getString("value"));
        JSONObject screen = PushHandler.transformAction(new JSONObject(
                "{\"action_tag\":\"m_nav\",\"screen\":\"s\",\"extras\":{\"gcm_webUrl\":\"u\",\"k\":\"v\"}}"));
        assertEquals("screenName", screen.getString("type"));
        assertEquals("v", screen.getJSONObject("kvPairs").getString("k"));
        // m_remind_later with only value_today maps that value to remindAfterHours. The missing
        // tomorrow time comes back as -1.
        JSONObject remind = PushHandler.transformAction(new JSONObject("{\"action_tag\":\"m_remind_later\",\"value_today\":3}"));
        assertEquals(3, remind.getJSONObject("kvPairs").getInt("remindAfterHours"));
        assertEquals(-1, remind.getJSONObject("kvPairs").getInt("remindTomorrowAt"));
    }

    @Test
    public void P4_notificationPayloadParse() throws Exception {
        Bundle b = payload("c1");
        // Four buttons go in. The asserts show that only two are kept, with "Three" second, and
        // the blank-titled button is not one of them.
        JSONArray buttons = new JSONArray();
        buttons.put(new JSONObject("{\"action_title\":\"One\",\"action_id\":\"1\",\"action_tag\":\"m_copy\",\"value\":\"X\"}"));
        buttons.put(new JSONObject("{\"action_title\":\" \",\"action_id\":\"2\",\"action_tag\":\"m_copy\",\"value\":\"X\"}"));
        buttons.put(new JSONObject("{\"action_title\":\"Three\",\"action_id\":\"3\",\"action_tag\":\"m_call\",\"value\":\" 123 \"}"));
        buttons.put(new JSONObject("{\"action_title\":\"Four\",\"action_id\":\"4\",\"action_tag\":\"m_copy\",\"value\":\"X\"}"));
        b.putString("gcm_actions", buttons.toString());
        // now is read before the build so the expiry can be checked within 5 s. 7,776,000,000 ms
        // is 90 days, so the inbox expiry is 90 days ahead.
        long now = System.currentTimeMillis();
        NotificationPayload p = new PushHandler(sdk(), 7).buildNotificationPayload(b);
        assertEquals("c1", p.campaignId);
        // Without a channel in the bundle, the payload falls back to moe_default_channel.
        assertEquals("moe_default_channel", p.channelId);
        assertTrue(Math.abs(p.inboxExpiry - (now + 7_776_000_000L)) < 5_000);
        assertEquals(2, p.actionButtons.size());
        assertEquals("Three", ((push.buttons.ActionButton) p.actionButtons.get(1)).title);
        assertTrue(p.addOnFeatures.shouldDismissOnClick);
        // With no moeFeatures key, dismiss-on-click is on and autoDismissTime is -1.
        assertEquals(-1L, p.addOnFeatures.autoDismissTime);
        assertEquals("Title", p.text.title);
        Bundle missing = payload("c1");
        missing.remove("gcm_campaign_id");
        // A bundle without gcm_campaign_id cannot be built into a payload and throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new PushHandler(sdk(), 7).buildNotificationPayload(missing));
    }

    /** Rich text is used only when its title and body are both set; android{} features are read. */
    @Test
    public void P4_richTextAndFeatures() throws Exception {
        Bundle b = payload("c1");
        // richPush supplies the title and body to show. The android block turns dismiss-on-click
        // off and sets autoDismiss to 99.
        b.putString("moeFeatures", "{\"richPush\":{\"title\":\"RT\",\"body\":\"RB\"},\"android\":{\"dismissOnClick\":false,\"autoDismiss\":99}}");
        NotificationPayload rich = new PushHandler(sdk(), 7).buildNotificationPayload(b);
        assertEquals("RT", rich.text.title);
        assertTrue(rich.addOnFeatures.isRichPush);
        assertFalse(rich.addOnFeatures.shouldDismissOnClick);
        assertEquals(99L, rich.addOnFeatures.autoDismissTime);
        // An empty body turns rich text off, so the plain gcm_title "Title" comes back.
        b.putString("moeFeatures", "{\"richPush\":{\"title\":\"RT\",\"body\":\"\"}}");
        assertEquals("Title", new PushHandler(sdk(), 7).buildNotificationPayload(b).text.title);
    }

    @Test
    public void P5_notificationClick() throws Exception {
        drain();
        // The notification must be posted with the campaign id as its tag before the click.
        // Otherwise the null check below would pass without anything being cancelled.
        post("c1");
        PushClickActivity activity = click(payload("c1"));
        assertNull(shadowOf(notifications()).getNotification("c1", 17987));
        assertEquals(1, events("NOTIFICATION_CLICKED").size());
        // The click activity finishes itself once the click is handled.
        assertTrue(activity.isFinishing());
    }

    /** A click with dismissOnClick off keeps the notification. */
    @Test
    public void P5_dismissOnClickOff() {
        drain();
        post("c1");
        Bundle extras = payload("c1");
        // With dismissOnClick false, the same click leaves the tagged notification in place.
        extras.putString("moeFeatures", "{\"android\":{\"dismissOnClick\":false}}");
        click(extras);
        assertNotNull(shadowOf(notifications()).getNotification("c1", 17987));
    }

    @Test
    public void P6_clickLogTask() throws Exception {
        drain();
        Bundle extras = payload("c1");
        // utm_source feeds the session's traffic source. moe_cid_attr is the extra whose removal
        // from the intent shows that the click job ran.
        extras.putString("utm_source", "push_src");
        extras.putString("moe_cid_attr", "{}");
        // The click posts the job (P5); it runs on the click activity's intent.
        assertFalse(click(extras).getIntent().hasExtra("moe_cid_attr"));
        assertEquals("push_src", SharedStorage.getSessionHandler(app(), sdk()).session.trafficSource.source);
        // The same click also stores one NOTIFICATION_RECEIVED_MOE event.
        assertEquals(1, events("NOTIFICATION_RECEIVED_MOE").size());
        // Push store disabled: only a log, the extras stay.
        new PushHandler(sdk(), 1).updateSdkEnabledStatus(app(), new SdkStatus(false), false);
        assertTrue(click(extras).getIntent().hasExtra("moe_cid_attr"));
    }

    /** Throws from startActivity, so a navigate action fails. */
    public static class FailingActivity extends FragmentActivity {
        /**
         * Every startActivity call throws ActivityNotFoundException. In P7 the navigate action
         * fails, and the copy and dismiss actions that follow it still take effect.
         */
        @Override
        public void startActivity(Intent intent) {
            throw new ActivityNotFoundException("none");
        }
    }

    @Test
    public void P7_notificationActions() throws Exception {
        drain();
        // A plain activity stands in for the host. A bundle without moe_action goes down the
        // default path.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).create().get();
        Bundle plain = payload("c1");
        new PushHandler(sdk(), 5).handleNotificationAction(plain, activity);
        // The default path marks the bundle itself and passes the same flag to the activity it
        // starts.
        assertTrue(plain.getBoolean("moe_isDefaultAction"));
        assertEquals(true, shadowOf(activity).getNextStartedActivity().getExtras().get("moe_isDefaultAction"));
        post("c1");
        Bundle withActions = payload("c1");
        // Three actions in one array: navigate fails on FailingActivity, yet the copy still
        // reaches the clipboard with the label "coupon code", and the dismiss cancels tag c1.
        withActions.putString("moe_action", "[{\"name\":\"navigate\",\"type\":\"deepLink\",\"value\":\"app://x\"},"
                + "{\"name\":\"copy\",\"value\":\"CODE1\"},{\"name\":\"dismiss\",\"value\":\"c1\"}]");
        FailingActivity failing = Robolectric.buildActivity(FailingActivity.class).create().get();
        new PushHandler(sdk(), 5).handleNotificationAction(withActions, failing);
        ClipboardManager clipboard = app().getSystemService(ClipboardManager.class);
        assertEquals("CODE1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("coupon code", clipboard.getPrimaryClip().getDescription().getLabel().toString());
        assertNull(shadowOf(notifications()).getNotification("c1", 17987));
        // Snooze for 2 hours: the notification goes, an alarm shows it again.
        post("c1");
        Bundle snooze = payload("c1");
        snooze.putString("moe_action", "[{\"name\":\"snooze\",\"value\":2}]");
        // For the snooze, the host activity's intent carries the same extras as the action bundle.
        new PushHandler(sdk(), 5).handleNotificationAction(snooze,
                Robolectric.buildActivity(FragmentActivity.class, new Intent().putExtras(snooze)).create().get());
        assertNull(shadowOf(notifications()).getNotification("c1", 17987));
        ScheduledAlarm alarm = shadowOf(app().getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        // The value 2 is hours: 2 × 3,600,000 = 7,200,000 ms from now, with a minute of slack for
        // the time the handler took.
        assertEquals(System.currentTimeMillis() + 7_200_000L, alarm.getTriggerAtMs(), 60_000L);
        // Sending the alarm's PendingIntent and idling the main looper runs the reminder, which
        // reposts the notification with tag c1.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(notifications()).getNotification("c1", 17987));
    }

    @Test
    public void P11_campaignCleanup() throws Exception {
        drain();
        // CampaignHandler.directory gives a folder for each campaign. c1's folder is created here
        // so the test can show that clicking a c1 push deletes it.
        CampaignHandler images = new CampaignHandler(app(), sdk());
        assertTrue(images.directory("c1").mkdirs());
        click(payload("c1"));
        assertFalse(images.directory("c1").exists());
        // A test campaign with the flag set is skipped; without the flag it is cleaned.
        assertTrue(images.directory("c2").mkdirs());
        Bundle test = payload("c2");
        test.putString("moe_inapp_cid", "t1");
        // The boolean flag is the only difference between this run and the next one, and it
        // decides whether c2's folder survives.
        new EventTrackingTask(app(), sdk(), test, true).run();
        assertTrue(images.directory("c2").exists());
        new EventTrackingTask(app(), sdk(), test, false).run();
        assertFalse(images.directory("c2").exists());
        // Blank campaign id and an unparsable bundle: nothing happens, nothing thrown.
        assertTrue(images.directory("c3").mkdirs());
        new EventTrackingTask(app(), sdk(), payload(""), false).run();
        new EventTrackingTask(app(), sdk(), new Bundle(), false).run();
        // c3's folder survives because neither run names it: one has a blank id and the other has
        // no keys at all.
        assertTrue(images.directory("c3").exists());
    }

    @Test
    public void P12_inAppFromPush() {
        drain();
        Bundle b = payload("p1");
        // moe_inapp_cid passes an in-app campaign id along with the push, and after the click the
        // in-app session reports it.
        b.putString("moe_inapp_cid", "c1");
        click(b);
        assertEquals("c1", SdkRegistry.getRepository(app(), sdk()).getNortaVanSession().campaignId);
        InAppHandlerImpl module = InAppManager.handler;
        // InAppManager.handler is static, so the test clears it for the second click and restores
        // it in finally so later tests still see the module.
        InAppManager.handler = null;
        try {
            b.putString("moe_inapp_cid", "c2");
            click(b);
            // With no handler, the c2 click cannot reach the in-app module, so the session keeps
            // c1.
            assertEquals("c1", SdkRegistry.getRepository(app(), sdk()).getNortaVanSession().campaignId);
        } finally {
            InAppManager.handler = module;
        }
    }
}
