/*
 * Robolectric tests for incoming FCM pushes and the features around them: display rules, the
 * app-id guard, sync and log flags, token arrival, refresh and delayed fetch, rich timer alarms
 * and how they are cleared, rich-push receiver intents, manufacturer-based choices, the coupon
 * dialog and the default channel. deliver() wraps a bundle in a MESSAGING_EVENT intent and starts
 * the messaging service with it. scheduleTimer() builds a timer template and payload and hands
 * them to scheduleRichPushTimer, and alarms() reads what the shadow AlarmManager holds. Tests that
 * need the network point RestClient.baseUrl at a local SdkServer. Several tests change static
 * fields such as RichNotificationManager.handler, Build.MANUFACTURER and the FirebaseMessaging
 * token, and reset them in finally.
 */
package jobs;

import static jobs.PushJobsTest.payload;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import androidx.core.app.NotificationCompat;
import app.config.FcmConfig;
import app.config.PushConfig;
import app.config.PushInitConfig;
import app.config.LogConfig;
import app.inapp.InAppUtilsKt;
import app.inapp2.InAppCampaignHolder;
import app.moengage.support.MoEUtils;
import app.payload.PushPayload;
import app.pushcache.DisabledApps;
import app.remoteconfig.RemoteConfig;
import app.support3.MessageUtils;
import client.RestClient;
import com.google.firebase.messaging.FirebaseMessaging;
import com.moengage.core.internal.push.PushManager;
import com.moengage.firebase.MoEFireBaseMessagingService;
import com.moengage.pushbase.listener.TokenAvailableListener;
import com.moengage.richnotification.internal.MoERichPushReceiver;
import com.moengage.richnotification.internal.RichNotificationHandlerImpl;
import core.model.SdkStatus;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import moengage.richpush.util.RichPushUtils;
import notification.NotificationMetaData;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;
import provider.SharedStorage;
import push.RichPushRegistry;
import push.model.NotificationPayload;
import push.rich.RichNotificationManager;
import push.utils.PushUtils;
import pushtokens.PushTokenRegistry;
import server.SdkServer;
import template.Template;
import template.TimerProperties;
import template.TimerTemplate;
import testsupport.SdkTest;

/** Push jobs P8-P10 and P13-P21 of JOBS.md: receive path, tokens, timer pushes, rich intents, dialogs. */
public class PushJobsTests extends SdkTest {

    NotificationManager notifications() {
        return app().getSystemService(NotificationManager.class);
    }

    void deliver(Bundle data) {
        // Wraps the data in the MESSAGING_EVENT action that the messaging service handles, then
        // starts the service once with it. drain() follows so the displayed notification can be
        // asserted.
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").putExtras(data);
        Robolectric.buildService(MoEFireBaseMessagingService.class, intent).create().startCommand(0, 1);
        drain();
    }

    String storedToken() {
        // Reads the FCM token from the push tokens saved in SDK storage.
        return SharedStorage.getRepository(app(), sdk()).storage.getPushTokens().fcmToken;
    }

    @Test
    public void P8_incomingPush() {
        drain();
        // CopyOnWriteArrayList lets the adapter append from any thread while the test reads the
        // list.
        List<String> logs = new java.util.concurrent.CopyOnWriteArrayList<>();
        sdk().logger.addAdapter(new logging.ResponseCallback() {
            // Accepting every level makes sure the info message about a received payload is
            // captured.
            public boolean isLoggable(int level) {
                return true;
            }

            public void log(int level, String tag, String subTag, String message, List data, Throwable t) {
                logs.add(message);
            }
        });
        deliver(payload("c1"));
        assertTrue(logs.toString().contains("onNotificationReceived() : a notification payload was received"));
        Notification shown = shadowOf(notifications()).getNotification("c1", 17987);
        assertNotNull(shown);
        assertEquals("moe_default_channel", shown.getChannelId());
        assertEquals("Title", shown.extras.getString(Notification.EXTRA_TITLE));
        // The small icon is the app's launcher icon, not one taken from the payload.
        assertEquals(org.sadhguru.miracleofmind.R.drawable.ic_launcher, shown.getSmallIcon().getResId());
        // Not an SDK push: ignored.
        Bundle other = new Bundle();
        // Without gcm_notificationType and the gcm_ title keys, the bundle is not treated as an
        // SDK push, and nothing is posted under c2.
        other.putString("gcm_campaign_id", "c2");
        other.putString("title", "x");
        deliver(other);
        assertNull(shadowOf(notifications()).getNotification("c2", 17987));
    }

    /** A push whose campaign is still shown, or without title and message, posts nothing new. */
    @Test
    public void P8_displayConditions() {
        drain();
        Bundle empty = payload("c3");
        // With both title and alert removed, nothing is shown for c3.
        empty.remove("gcm_title");
        empty.remove("gcm_alert");
        deliver(empty);
        assertNull(shadowOf(notifications()).getNotification("c3", 17987));
        deliver(payload("c1"));
        Bundle again = payload("c1");
        // A second push for c1 while its notification is still up does not replace it, so the
        // title stays "Title".
        again.putString("gcm_title", "Second");
        deliver(again);
        assertEquals("Title", shadowOf(notifications()).getNotification("c1", 17987).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void P9_pushAppIdGuard() {
        drain();
        Bundle debug = payload("c1");
        // An app id equal to APP_ID plus "_DEBUG", and a bundle with no id at all, both pass the
        // check, and the debug push is shown.
        debug.putString("moe_app_id", APP_ID + "_DEBUG");
        MoEUtils.INSTANCE.checkPushAppId(debug);
        MoEUtils.INSTANCE.checkPushAppId(new Bundle());
        deliver(debug);
        assertNotNull(shadowOf(notifications()).getNotification("c1", 17987));
        Bundle unknown = payload("c2");
        unknown.putString("moe_app_id", "other_app");
        MoEUtils.INSTANCE.checkPushAppId(unknown);
        // Only after other_app is put into DisabledApps.byAppId does the push for that id fail the
        // check, and its delivery posts nothing under c2.
        DisabledApps.byAppId.put("other_app", 1L);
        assertThrows(ClassCastException.class, () -> MoEUtils.INSTANCE.checkPushAppId(unknown));
        deliver(unknown);
        assertNull(shadowOf(notifications()).getNotification("c2", 17987));
    }

    @Test
    public void P10_syncAndLogFlags() throws Exception {
        try (SdkServer server = SdkServer.start()) {
            // The local SdkServer receives the SDK's calls so they can be counted.
            // try-with-resources stops it at the end.
            RestClient.baseUrl = server.url();
            drain();
            storage.preferences.KeyValueStore prefs = SharedStorage.getRepository(app(), sdk()).storage.storageProvider.preferences;
            // Setting last_config_sync_time to 0 makes the config look stale, so a moe_sync push
            // of type config causes a new /v3/sdkconfig/ call.
            prefs.putLong(0L, "last_config_sync_time");
            int configCalls = server.calls("/v3/sdkconfig/").size();
            Bundle config = payload("c1");
            config.putString("moe_sync", "{\"type\":\"config\"}");
            // moe_enable_logs "true" stores enable_logs and sets logConfig to LogConfig(5, true).
            config.putString("moe_enable_logs", "true");
            deliver(config);
            eventually(() -> server.calls("/v3/sdkconfig/").size() > configCalls);
            assertTrue(prefs.getBoolean("enable_logs", false));
            assertEquals(new LogConfig(5, true), sdk().initConfig.logConfig);
            // Tracking an event first gives the data sync something to report.
            PushUtils.trackEvent(app(), sdk(), "e1", new InAppCampaignHolder(1, (byte) 0));
            drain();
            int reports = server.reports.size();
            Bundle data = payload("c2");
            data.putString("moe_sync", "{\"type\":\"data\"}");
            deliver(data);
            eventually(() -> server.reports.size() > reports);
            // Reading with a default of true proves that false was actually stored after the data
            // push, which carries no moe_enable_logs.
            assertFalse(prefs.getBoolean("enable_logs", true));
        }
    }

    /** A config synced within the hour is not synced again by a push. */
    @Test
    public void P10_recentConfigNotResynced() throws Exception {
        try (SdkServer server = SdkServer.start()) {
            RestClient.baseUrl = server.url();
            drain();
            // A sync time of now is within the hour, so the config push makes no new
            // /v3/sdkconfig/ call.
            SharedStorage.getRepository(app(), sdk()).storage.storageProvider.preferences.putLong(System.currentTimeMillis(), "last_config_sync_time");
            int configCalls = server.calls("/v3/sdkconfig/").size();
            Bundle config = payload("c1");
            config.putString("moe_sync", "{\"type\":\"config\"}");
            deliver(config);
            assertEquals(configCalls, server.calls("/v3/sdkconfig/").size());
        }
    }

    @Test
    public void P13_tokenArrival() throws Exception {
        try (SdkServer server = SdkServer.start()) {
            RestClient.baseUrl = server.url();
            drain();
            List<String> heard = Collections.synchronizedList(new ArrayList<>());
            // The first listener always throws. The test then shows that the second listener still
            // gets the token.
            PushTokenRegistry.register((TokenAvailableListener) token -> {
                throw new IllegalStateException("listener fails");
            });
            PushTokenRegistry.register((TokenAvailableListener) token ->
                    heard.add(token.token + (Looper.myLooper() == Looper.getMainLooper() ? "@main" : "@other")));
            // The token extra has the prefix "|ID|1|:", but both the stored token and the token
            // given to listeners are just "tokA".
            Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "|ID|1|:tokA");
            Robolectric.buildService(MoEFireBaseMessagingService.class, intent).create().startCommand(0, 1);
            drain();
            // Exactly one entry, marked "@main": the throwing listener does not stop the second
            // one, which runs on the main looper.
            assertEquals(List.of("tokA@main"), heard);
            assertEquals("tokA", storedToken());
            // A blank token, or a disabled SDK: the token handler is not called.
            InAppUtilsKt.processPushToken(app(), " ");
            drain();
            assertEquals("tokA", storedToken());
            new app.push.PushHandler(sdk(), 1).updateSdkEnabledStatus(app(), new SdkStatus(false), false);
            InAppUtilsKt.processPushToken(app(), "tokB");
            drain();
            assertEquals("tokA", storedToken());
        }
    }

    @Test
    public void P14_tokenRefresh() throws Exception {
        try (SdkServer server = SdkServer.start()) {
            RestClient.baseUrl = server.url();
            drain();
            // The token value "tokR" is set for the fetch below and reset to null in finally, so
            // later tests do not see it.
            FirebaseMessaging.c().token = "tokR";
            List<String> heard = Collections.synchronizedList(new ArrayList<>());
            PushTokenRegistry.register((TokenAvailableListener) token -> heard.add(token.token));
            try {
                PushInitConfig push = sdk().initConfig.push;
                // With FcmConfig(false), refreshPushToken notifies no listener. The original push
                // config is put back before the next step.
                sdk().initConfig.push = new PushInitConfig(push.meta, new FcmConfig(false), push.tokenRetryInterval);
                InAppUtilsKt.refreshPushToken(app());
                drain();
                assertTrue(heard.isEmpty());
                sdk().initConfig.push = push;
                // SDK init's FCM module, with no token stored, fetches one.
                PushManager.c.registerForPushToken(app());
                // eventually() keeps checking until the fetched token "tokR" is stored.
                eventually(() -> "tokR".equals(storedToken()));
            } finally {
                FirebaseMessaging.c().token = null;
            }
        }
    }

    /** The delayed fetch waits the longest retry interval, 20 s for an instance with registration off. */
    @Test
    public void P14_delayedFetch() {
        drain();
        if (InAppUtilsKt.getScheduler() != null) {
            // Any existing scheduler is shut down first so that the queue read below reflects only
            // these two calls.
            InAppUtilsKt.getScheduler().shutdownNow();
        }
        PushInitConfig push = sdk().initConfig.push;
        // The first call uses a retry interval of 9 s with registration on. The second turns
        // registration off, and the assert expects one task at 9 s and one at 20 s.
        sdk().initConfig.push = new PushInitConfig(push.meta, push.fcm, 9L);
        InAppUtilsKt.scheduleDelayedSync(app());
        sdk().initConfig.push = new PushInitConfig(push.meta, new FcmConfig(false), 9L);
        InAppUtilsKt.scheduleDelayedSync(app());
        List<Long> delays = new ArrayList<>();
        for (Runnable queued : ((ScheduledThreadPoolExecutor) InAppUtilsKt.getScheduler()).getQueue()) {
            // Adding 999 before dividing by 1000 rounds the remaining milliseconds up to whole
            // seconds. For example, 8,997 ms gives 9.
            delays.add((((java.util.concurrent.ScheduledFuture<?>) queued).getDelay(TimeUnit.MILLISECONDS) + 999) / 1000);
        }
        // Shutting the scheduler down stops the queued tasks from running after the test.
        InAppUtilsKt.getScheduler().shutdownNow();
        assertTrue(delays.toString(), delays.contains(9L) && delays.contains(20L));
    }

    static Bundle timerExtras(String campaignId) {
        // A null campaign id gives a bundle holding only moe_app_id. P17 uses it for a timer with
        // no campaign.
        Bundle extras = campaignId == null ? new Bundle() : payload(campaignId);
        extras.putString("moe_app_id", APP_ID);
        return extras;
    }

    void scheduleTimer(Bundle extras, String style, long duration, int alarmId) {
        // The campaign id falls back to "" when the bundle has none. RichPushConfig(true) turns
        // rich push on for the payload.
        PushPayload pushPayload = new PushPayload(extras.getString("gcm_campaign_id", ""), extras, new PushPayload.RichPushConfig(true));
        TimerTemplate template = new TimerTemplate("timer", new Template.CollapsedTemplate(style), new Template.ExpandedTemplate(style));
        // Only duration and alarmId come from the caller. alarmId and alarmId + 1 fill the second
        // and third arguments, and the other values are the same in every test.
        TimerProperties timer = new TimerProperties(duration, alarmId, alarmId + 1, 0, 10, 60_000L, 0, 10);
        RichPushUtils.scheduleRichPushTimer(app(), template, new NotificationMetaData(new NotificationCompat.Builder(), pushPayload), sdk(), timer);
    }

    List<ScheduledAlarm> alarms() {
        return shadowOf(app().getSystemService(AlarmManager.class)).getScheduledAlarms();
    }

    @Test
    public void P15_timerDetectionAndDelay() {
        drain();
        Bundle extras = new Bundle();
        extras.putString("moeFeatures", "{\"richPush\":{\"collapsed\":{\"type\":\"timer\"}}}");
        // A collapsed timer template counts as a timer payload only when RichPushConfig is true.
        assertTrue(MessageUtils.isTimerPayload(new PushPayload("c1", extras, new PushPayload.RichPushConfig(true)), sdk()));
        assertFalse(MessageUtils.isTimerPayload(new PushPayload("c1", extras, new PushPayload.RichPushConfig(false)), sdk()));
        extras.putString("moeFeatures", "{\"richPush\":{\"collapsed\":{\"type\":\"imageBanner\"}}}");
        assertFalse(MessageUtils.isTimerPayload(new PushPayload("c1", extras, new PushPayload.RichPushConfig(true)), sdk()));
        long nowSecs = System.currentTimeMillis() / 1000;
        // A 900 s duration with an end time an hour away gives 900,000 ms. 899 s, just below 900,
        // and 43,201 s, just above 43,200, both give -1.
        assertEquals(900_000L, RichPushUtils.computeAlarmDelay(900, nowSecs + 3600));
        assertEquals(-1L, RichPushUtils.computeAlarmDelay(899, nowSecs + 3600));
        assertEquals(-1L, RichPushUtils.computeAlarmDelay(43_201, nowSecs + 3600));
        // When the end is only 1,000 s away, the time left to the end is used instead of the
        // duration: about 1,000,000 ms minus the time already elapsed.
        long left = RichPushUtils.computeAlarmDelay(3600, nowSecs + 1000);
        assertTrue(left > 990_000 && left <= 1_000_000);
        // With only 4 s left, no alarm delay is given and the result is -1.
        assertEquals(-1L, RichPushUtils.computeAlarmDelay(3600, nowSecs + 4));
        // hasExactAlarmPermission follows the shadow's exact-alarm flag both ways.
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        assertFalse(RichPushUtils.hasExactAlarmPermission(app()));
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        assertTrue(RichPushUtils.hasExactAlarmPermission(app()));
    }

    @Test
    public void P16_timerAlarms() {
        drain();
        // Exact alarms are allowed so scheduling is not refused.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        long start = System.currentTimeMillis();
        scheduleTimer(timerExtras("c1"), "timerWithProgressbar", 600_000L, 11);
        List<ScheduledAlarm> set = alarms();
        // A 10-minute progress-bar timer sets two alarms.
        assertEquals(2, set.size());
        List<String> actions = new ArrayList<>();
        for (ScheduledAlarm alarm : set) {
            // Each alarm is an RTC_WAKEUP alarm allowed while idle and aimed at
            // MoERichPushReceiver.
            assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
            assertTrue(alarm.isAllowWhileIdle());
            Intent fired = shadowOf(alarm.operation).getSavedIntent();
            assertEquals(MoERichPushReceiver.class.getName(), fired.getComponent().getClassName());
            // Adding 30,000 before dividing by 60,000 rounds to the nearest minute. For example, a
            // trigger 599,400 ms after start gives 10 and one 60,200 ms after start gives 1.
            actions.add(fired.getAction() + "@" + ((alarm.getTriggerAtMs() - start + 30_000) / 60_000));
        }
        Collections.sort(actions);
        assertEquals(List.of("action_progress_update@1", "action_timer_on_expiry@10"), actions);
        // Setting the timer also stores the c1 campaign in the push repository.
        assertTrue(push.PushInstanceProvider.getRepositoryHolder(app(), sdk()).repository.campaignExists("c1"));
        // Invalid duration: nothing set or stored. Re-notify: no new alarm, the campaign is stored.
        scheduleTimer(timerExtras("c9"), "timer", -1L, 21);
        Bundle renotify = timerExtras("c8");
        renotify.putBoolean("moe_re_notify", true);
        scheduleTimer(renotify, "timer", 600_000L, 31);
        // Neither the invalid duration nor the re-notify push added an alarm, so the count is
        // still 2.
        assertEquals(2, alarms().size());
        assertFalse(push.PushInstanceProvider.getRepositoryHolder(app(), sdk()).repository.campaignExists("c9"));
        assertTrue(push.PushInstanceProvider.getRepositoryHolder(app(), sdk()).repository.campaignExists("c8"));
    }

    @Test
    public void P17_clearTimerCampaigns() {
        drain();
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        scheduleTimer(timerExtras("c1"), "timerWithProgressbar", 600_000L, 11);
        scheduleTimer(timerExtras("c2"), "timer", 600_000L, 21);
        // Three timers set four alarms: two from the progress-bar timer and one from each plain
        // timer. The last timer has no campaign id.
        scheduleTimer(timerExtras(null), "timer", 600_000L, 41);
        // c3 gets a notification but no timer campaign, so it serves as the control.
        for (String tag : new String[] {"c1", "c2", "c3"}) {
            notifications().notify(tag, 17987, new Notification.Builder(app(), "moe_default_channel")
                    .setSmallIcon(android.R.drawable.ic_dialog_info).build());
        }
        assertEquals(4, alarms().size());
        // Data clear reaches the push-base module (core PushManager), which clears the timer pushes.
        PushManager.a(app(), sdk());
        assertNull(shadowOf(notifications()).getNotification("c1", 17987));
        assertNull(shadowOf(notifications()).getNotification("c2", 17987));
        // Only the c1 and c2 timer notifications are cancelled. The one remaining alarm is the
        // campaign-less timer's, with request code 41.
        assertNotNull(shadowOf(notifications()).getNotification("c3", 17987));
        assertEquals(1, alarms().size());
        assertEquals(41, shadowOf(alarms().get(0).operation).getRequestCode());
    }

    /** With storage encryption on, the stored campaign is encrypted and still found when cleared. */
    @Test
    public void P17_encryptedCampaign() {
        drain();
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // Turning storage encryption on before scheduling makes the timer campaign be stored
        // encrypted.
        sdk().initConfig.securityConfig = new config.SecurityConfig(new app.configmodel.EncryptionConfig(true));
        scheduleTimer(timerExtras("c1"), "timer", 600_000L, 11);
        notifications().notify("c1", 17987, new Notification.Builder(app(), "moe_default_channel")
                .setSmallIcon(android.R.drawable.ic_dialog_info).build());
        // repostPushCampaigns still finds the encrypted c1 entry: its notification is cancelled
        // and its alarm removed.
        MessageUtils.repostPushCampaigns(app(), sdk());
        assertNull(shadowOf(notifications()).getNotification("c1", 17987));
        assertTrue(alarms().isEmpty());
    }

    /** Records the rich-push intents handed to the module. */
    static final class RecordingRichHandler extends RichNotificationHandlerImpl {
        /**
         * Synchronized list of received payloads, checked by the test after drain().
         */
        final List<Bundle> intents = Collections.synchronizedList(new ArrayList<>());

        @Override
        public boolean isTemplateSupported(Context context, NotificationPayload payload, sdk.SdkInstance sdkInstance) {
            // Reports every template as unsupported.
            return false;
        }

        @Override
        public void onNotificationDismissed(Context context, Bundle payload, sdk.SdkInstance sdkInstance) {
        }

        @Override
        public void onIntentAction(Bundle payload, sdk.SdkInstance sdkInstance) {
            // Records each payload the receiver passes on, so the test can count and inspect them.
            intents.add(payload);
        }
    }

    @Test
    public void P18_richPushIntent() {
        drain();
        RecordingRichHandler handler = new RecordingRichHandler();
        // Installs the recorder in the static handler slot and clears RichPushRegistry.instance,
        // so the assert below shows that the broadcast creates the registry.
        RichNotificationManager.handler = handler;
        RichPushRegistry.instance = null;
        try {
            app().sendBroadcast(new Intent(app(), MoERichPushReceiver.class).setAction("action_timer_on_expiry")
                    .putExtra("moe_app_id", APP_ID).putExtra("gcm_campaign_id", "c1"));
            drain();
            assertNotNull(RichPushRegistry.instance);
            // One timer-expiry broadcast for APP_ID reaches the handler exactly once, carrying c1.
            assertEquals(1, handler.intents.size());
            assertEquals("c1", handler.intents.get(0).getString("gcm_campaign_id"));
            // No instance for the payload's app id: nothing submitted.
            app().sendBroadcast(new Intent(app(), MoERichPushReceiver.class).setAction("action_timer_on_expiry")
                    .putExtra("moe_app_id", "other_app").putExtra("gcm_campaign_id", "c2"));
            drain();
            assertEquals(1, handler.intents.size());
        } finally {
            // The static handler is reset so later tests do not send intents to the recorder.
            RichNotificationManager.handler = null;
        }
    }

    @Test
    public void P19_manufacturerValues() {
        drain();
        String maker = Build.MANUFACTURER;
        RemoteConfig config = sdk().remoteConfig;
        // Copies every field of the current remote config except PushConfig, which here lists
        // XIAOMI.
        RemoteConfig listed = new RemoteConfig(config.isAppEnabled, config.moduleStatus, config.dataTrackingConfig, config.analyticsConfig,
                new PushConfig(java.util.Set.of("XIAOMI")), config.logConfig, config.rttConfig, config.inAppConfig, config.networkConfig,
                config.syncInterval);
        try {
            sdk().remoteConfig = listed;
            // ReflectionHelpers overwrites Build.MANUFACTURER. "Xiaomi" counts as listed against
            // "XIAOMI" despite the different case, as the asserts show.
            ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Xiaomi");
            // On a listed manufacturer, resolveByManufacturerFlag returns its first argument and
            // resolveByManufacturerSdk its second. On "Google" the two swap.
            assertEquals(1, MessageUtils.resolveByManufacturerFlag(1, 2, sdk()));
            assertEquals(2, MessageUtils.resolveByManufacturerSdk(1, 2, sdk()));
            assertTrue(MessageUtils.isManufacturerListed(listed));
            ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Google");
            assertEquals(2, MessageUtils.resolveByManufacturerFlag(1, 2, sdk()));
            assertEquals(1, MessageUtils.resolveByManufacturerSdk(1, 2, sdk()));
        } finally {
            // The real manufacturer and remote config are put back even if an assert fails.
            ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", maker);
            sdk().remoteConfig = config;
        }
    }

    @Test
    public void P20_couponDialog() {
        drain();
        Intent other = new Intent().putExtra("moe_app_id", "other_app").putExtra("gcm_show_dialog", true)
                .putExtra("gcm_coupon_code", "X1").putExtra("gcm_alert", "Hi");
        // A dialog push for other_app shows no dialog.
        Robolectric.buildActivity(Activity.class, other).setup();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Copies the same extras with this SDK's app id, and this time the dialog appears.
        Intent intent = new Intent(other).putExtra("moe_app_id", APP_ID);
        Activity activity = Robolectric.buildActivity(Activity.class, intent).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals("Hi", shadowOf(dialog).getMessage().toString());
        // The dialog shows the alert as its message and has a "Copy Code" positive button.
        assertEquals("Copy Code", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // After the dialog is shown, its extras are removed from the activity's intent.
        for (String key : new String[] {"gcm_show_dialog", "gcm_coupon_code", "gcm_alert"}) {
            assertFalse(key, activity.getIntent().hasExtra(key));
        }
    }

    @Test
    public void P21_defaultChannel() {
        drain();
        // The first notification posted creates it.
        assertNull(notifications().getNotificationChannel("moe_default_channel"));
        deliver(payload("c1"));
        NotificationChannel channel = notifications().getNotificationChannel("moe_default_channel");
        // The channel is created with the name "General" and default importance.
        assertEquals("General", channel.getName().toString());
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, channel.getImportance());
    }
}
