/*
 * Robolectric tests of the SDK's start: init with debug off and on, a second init, state
 * validation, the compliance check against a local test server, install and update tracking, the
 * app-open fan-out to push handlers, uid migration, integration checks, module probes, state
 * listeners, default, stored and synced remote config, tracking opt-out and the debugger screen.
 * Most tests call drain() before asserting. The helpers below read the repository and preferences
 * of sdk() and the data points stored there. Tests that swap PushManager handler fields restore
 * them in finally blocks.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import app.config.AuthenticationConfig;
import app.config.CompressionConfig;
import app.config.DebuggerLogConfig;
import app.config.FcmConfig;
import app.config.NetworkConfig;
import app.config.NotificationMeta;
import app.config.PushInitConfig;
import app.config.TrackingConfig;
import app.configmodel.EncryptionConfig;
import app.debugger.DebuggerViewModel;
import app.debugger.DebuggerViewModelFactory;
import app.debugger.state.DebuggerState;
import app.dispatch4.IntegrationCheck;
import app.inapp4.SdkRegistry;
import app.integration.IntegrationMeta;
import app.integration.Kit;
import app.push.PushHandler;
import app.sdkmodel.DebugState;
import client.RestClient;
import com.moengage.core.internal.push.PushManager;
import com.moengage.core.internal.push.base.PushBaseHandler;
import com.moengage.core.internal.push.fcm.FcmHandler;
import com.moengage.core.internal.push.pushamp.PushAmpHandler;
import config.SecurityConfig;
import config.model.FeatureConfig;
import config.model.FeatureState;
import files.FileStore;
import flags.FeatureFlags;
import java.io.File;
import java.util.HashMap;
import java.util.Set;
import moengage.cards.CardUiLoader;
import moengage.cards.CardUiProvider;
import moengage.richpush.util.RichPushUtils;
import pelrotro.PelroTroHelper;
import server.SdkServer;
import android.app.Activity;
import app.appmeta.AppInfo;
import app.config.ConfigHolder;
import app.config.EnvironmentConfig;
import app.config.LogConfig;
import app.core.Notifier;
import app.core.repository.SdkRepository;
import app.dispatch.TaskRunnable;
import app.inapp3.InAppController;
import app.remoteconfig.RemoteConfig;
import app.remoteconfig.RemoteConfigDefaults;
import app.support3.MessageUtils;
import bridge.ResultCallback;
import com.moengage.core.MoEngage;
import com.moengage.sdk.debugger.MoEDebuggerActivity;
import entity.DataPointEntity;
import io.flutter.plugin.common.MethodChannel;
import install.InstallStatus;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.sadhguru.miracleofmind.MiracleOfMind;
import provider.SharedStorage;
import sdk.SdkInstance;
import sdk.SdkInstanceManager;
import state.StateEvent;
import state.StateEventType;
import storage.preferences.KeyValueStore;
import testsupport.SdkTest;

/** Jobs A1-A9 and C1-C5: the app's start, the SDK init and what it starts, remote config and the debugger screen. */
public class AppStartJobsTest extends SdkTest {

    /** The app as it starts with the init config's environment in debug. */
    public static class DebugApp extends MiracleOfMind {
        @Override
        public void onCreate() {
            ConfigHolder config = new ConfigHolder();
            config.environment = new EnvironmentConfig(true);
            MessageUtils.initialiseSdk(new MoEngage(this, config));
        }
    }

    /**
     * Looked up on every call rather than kept, so it follows whichever instance sdk() returns.
     */
    private SdkRepository repo() {
        return SharedStorage.getRepository(app(), sdk());
    }

    private KeyValueStore prefs() {
        return repo().storage.storageProvider.preferences;
    }

    /**
     * Reads at most 100 stored points and returns each one's N field in storage order. Points
     * inserted directly by these tests carry name, not N, so if one were still stored this would
     * throw JSONException rather than return a non-empty list.
     */
    private List<String> dataPointNames() throws Exception {
        List<String> names = new ArrayList<>();
        for (DataPointEntity point : repo().storage.getDataPoints(100)) {
            names.add(new JSONObject(point.details).getString("N"));
        }
        return names;
    }

    @Test
    public void A1_sdkInitDebugOff() {
        drain();
        SdkInstance sdk = sdk();
        assertEquals("YOUR_APP_ID", sdk.initConfig.appId);
        assertFalse(sdk.debugState.isDebugEnabled);
        // The first initialised instance becomes the default one and starts with the default
        // remote config.
        assertSame(sdk, SdkInstanceManager.defaultInstance);
        assertEquals(RemoteConfigDefaults.defaultConfig(), sdk.remoteConfig);
        assertEquals(2, core.init.InitState.status);
        // the scheduled task ran behind the init task: install tracked, app version stored
        assertTrue(prefs().getBoolean("install_tracked", false));
        assertEquals(AppInfo.of(app()).versionCode, prefs().getInt("appVersion", -1));
        // staticField reads the private static by reflection; a non-null value shows the bootstrap
        // attached.
        assertTrue(staticField(app.bootstrap.SdkBootstrap.class, "attached") != null);
    }

    @Test
    @Config(application = DebugApp.class)
    public void A1_sdkInitDebugOn() {
        drain();
        // With debug on, the app id gains the _DEBUG suffix while instanceId keeps the plain
        // configured id.
        assertEquals("YOUR_APP_ID_DEBUG", sdk().initConfig.appId);
        assertEquals("YOUR_APP_ID", sdk().instanceMeta.instanceId);
        assertTrue(sdk().debugState.isDebugEnabled);
        assertEquals(2, core.init.InitState.status);
    }

    @Test
    public void A1_invalidInstanceOnlyLogs() {
        drain();
        // Cleared so logged() below sees only the lines of this second init.
        ShadowLog.clear();
        ConfigHolder second = new ConfigHolder();
        second.logConfig = new LogConfig(5, true);
        MessageUtils.initialiseSdk(new MoEngage(app(), second));
        // The new holder carries the default app id, yet sdk() keeps its first config and no
        // Initialising SDK line is written: a second init only logs.
        assertEquals("YOUR_APP_ID", second.appId);
        assertTrue(logged("is initialised already"));
        assertFalse(logged("Initialising SDK"));
        assertNotSame(second, sdk().initConfig);
    }

    @Test
    public void A2_startUpStateCheck() throws Exception {
        drain();
        sdk().initConfig.featureState = new FeatureState(true, new FeatureConfig());
        prefs().putBoolean("data_tracking_opt_out", true);
        repo().insertDataPoint(new DataPointEntity(1L, "{\"name\":\"E1\"}"));
        // Opted out of tracking, validation empties the stored data points and leaves isCustomised
        // false.
        new PushHandler(sdk(), 1).validateSdkState(app());
        // Checked before drain(), so isCustomised is settled by the call itself; the data points
        // are checked only after the queued work ran.
        assertFalse(sdk().initConfig.featureState.isCustomised);
        drain();
        assertTrue(dataPointNames().isEmpty());

        // the SDK disabled: the stored data is cleared (kind 11), the feature state stays
        prefs().putBoolean("data_tracking_opt_out", false);
        sdk().initConfig.featureState = new FeatureState(true, new FeatureConfig());
        prefs().putString("feature_status", "{\"isSdkEnabled\":false}");
        repo().insertDataPoint(new DataPointEntity(2L, "{\"name\":\"E2\"}"));
        new PushHandler(sdk(), 1).validateSdkState(app());
        drain();
        // Unlike the opt-out case, the disabled SDK leaves isCustomised true and still clears the
        // points.
        assertTrue(sdk().initConfig.featureState.isCustomised);
        assertTrue(dataPointNames().isEmpty());
    }

    /**
     * Records every reply in arrival order: a success's result as is, an error as its code and
     * details joined by a space, and notImplemented as that word, so a test can compare the whole
     * list.
     */
    private static final class Answers implements MethodChannel.Result {
        final List<Object> got = new ArrayList<>();

        @Override
        public void success(Object result) {
            got.add(result);
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            got.add(errorCode + " " + errorDetails);
        }

        @Override
        public void notImplemented() {
            got.add("notImplemented");
        }
    }

    @Test
    public void A3_complianceCheck() throws Exception {
        drain();
        List<Context> registered = new ArrayList<>();
        // The lambda records each context passed to PushManager.c; the original is put back in
        // finally, and the test expects exactly one call.
        FcmHandler fcm = PushManager.c;
        PushManager.c = registered::add;
        try (SdkServer server = SdkServer.start()) {
            // Points requests at the local server for this test.
            RestClient.baseUrl = server.url();
            repo().insertDataPoint(new DataPointEntity(System.currentTimeMillis(), "{\"name\":\"E1\",\"attributes\":{}}"));
            Answers answers = new Answers();
            new TaskRunnable(SharedStorage.getController(sdk()), app(), new ResultCallback(answers), 13).run();
            // The reply is posted to the main looper, so nothing arrives until the looper idles.
            assertTrue(answers.got.isEmpty());
            shadowOf(Looper.getMainLooper()).idle();
            Map<String, Object> expected = new HashMap<>();
            expected.put("appId", APP_ID);
            expected.put("isSuccess", true);
            assertEquals(List.of(expected), answers.got);
            assertFalse(SharedStorage.complianceFor(sdk()).running);
            assertEquals(1, registered.size());
            assertTrue(prefs().getString("user_session", null) != null);
            drain();
            // Waits until the server has received at least one report.
            eventually(() -> !server.reports.isEmpty());
        } finally {
            PushManager.c = fcm;
        }
    }

    @Test
    public void A3_complianceBranches() {
        drain();
        // a check already running: nothing posted
        Answers answers = new Answers();
        // With a check already marked running, a new run posts nothing even after the looper
        // idles; the flag is reset so the next cases can run.
        SharedStorage.complianceFor(sdk()).setRunning(true);
        new TaskRunnable(SharedStorage.getController(sdk()), app(), new ResultCallback(answers), 13).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(answers.got.isEmpty());
        SharedStorage.complianceFor(sdk()).setRunning(false);

        // opted out of tracking: the check answers false
        prefs().putBoolean("data_tracking_opt_out", true);
        new TaskRunnable(SharedStorage.getController(sdk()), app(), new ResultCallback(answers), 13).run();
        shadowOf(Looper.getMainLooper()).idle();
        // The first reply after opting out carries isSuccess false.
        assertEquals(false, ((Map<?, ?>) answers.got.get(0)).get("isSuccess"));

        // an instance never initialised: the check throws, a failed result is posted
        SdkInstance other = new SdkInstance(new DebugState(false), new ConfigHolder("OTHER"), RemoteConfigDefaults.defaultConfig());
        answers.got.clear();
        new TaskRunnable(SharedStorage.getController(other), app(), new ResultCallback(answers), 13).run();
        shadowOf(Looper.getMainLooper()).idle();
        // The error reply joins the code with the details map, here appId OTHER and isSuccess
        // false, and the running flag ends false.
        assertEquals(List.of("COMPLIANCE_CHECK_FAILED {appId=OTHER, isSuccess=false}"), answers.got);
        assertFalse(SharedStorage.complianceFor(other).running);
    }

    @Test
    public void A4_installAndUpdateTracking() throws Exception {
        drain();
        int version = AppInfo.of(app()).versionCode;
        // Install markers and stored points are removed so the run starts as a fresh install.
        prefs().remove("install_tracked");
        prefs().remove("appVersion");
        repo().storage.clearDataPoints();
        Runnable install = () -> new TaskRunnable(SharedStorage.getController(sdk()), app(), InstallStatus.INSTALL, 14).run();
        install.run();
        assertEquals(List.of("INSTALL"), dataPointNames());
        assertEquals(version, prefs().getInt("appVersion", -1));
        // A second INSTALL run adds no second event.
        install.run();
        assertEquals(List.of("INSTALL"), dataPointNames());

        // putInt takes the value first and the key second here. Storing version + 7 makes the
        // stored version differ from the app's: with versionCode 3, 10 is stored, UPDATE records
        // VERSION_FROM 10 and appVersion goes back to 3.
        prefs().putInt(version + 7, "appVersion");
        new TaskRunnable(SharedStorage.getController(sdk()), app(), InstallStatus.UPDATE, 14).run();
        assertEquals(List.of("INSTALL", "UPDATE"), dataPointNames());
        // The second point, index 1, is the UPDATE event.
        JSONObject update = new JSONObject(repo().storage.getDataPoints(10).get(1).details);
        assertEquals(version + 7, update.getInt("VERSION_FROM"));
        assertEquals(version, prefs().getInt("appVersion", -1));

        prefs().putInt(version + 7, "appVersion");
        // EXISTING tracks nothing new but still rewrites a stale stored version to the current
        // one.
        new TaskRunnable(SharedStorage.getController(sdk()), app(), InstallStatus.EXISTING, 14).run();
        assertEquals(2, dataPointNames().size());
        assertEquals(version, prefs().getInt("appVersion", -1));

        // SDK disabled: nothing tracked, nothing stored
        prefs().remove("install_tracked");
        prefs().remove("appVersion");
        prefs().putString("feature_status", "{\"isSdkEnabled\":false}");
        install.run();
        assertEquals(2, dataPointNames().size());
        // The default -1 shows that no version was stored.
        assertEquals(-1, prefs().getInt("appVersion", -1));
    }

    @Test
    public void A5_appOpenFanOut() throws Exception {
        drain();
        // Single-element arrays let the anonymous handlers count calls, since the locals they
        // capture must be effectively final.
        int[] pushAmpOpens = {0};
        int[] permissionUpdates = {0};
        // Only PushManager.b is saved; PelroTroHelper.handler is set back to null in finally.
        PushBaseHandler pushBase = PushManager.b;
        PelroTroHelper.handler = new PushAmpHandler() {
            @Override
            public void onAppOpen(Context context, SdkInstance sdkInstance) {
                pushAmpOpens[0]++;
            }

            @Override
            public void clearData(Context context, SdkInstance sdkInstance) {
            }
        };
        PushManager.b = new PushBaseHandler() {
            @Override
            public void updateNotificationPermission(Context context, SdkInstance sdkInstance) {
                permissionUpdates[0]++;
            }

            @Override
            public void clearData(Context context, SdkInstance sdkInstance) {
            }
        };
        try (SdkServer server = SdkServer.start()) {
            RestClient.baseUrl = server.url();
            // Set before the activity starts, so the APP_OPEN lines counted at the end reach
            // ShadowLog.
            sdk().initConfig.logConfig = new LogConfig(5, true);
            // An html folder of campaign c1 under the file store root; the first app open deletes
            // it and stores a deletion time.
            File html = new File(new FileStore(app(), sdk()).root, "c1/html");
            assertTrue(html.mkdirs());
            // setup() drives the activity to resumed, the first app open.
            ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
            drain();
            assertTrue(SdkRegistry.getLifecycleHandler(app(), sdk()).isRegistered);
            assertFalse(html.exists());
            KeyValueStore inAppPrefs = SdkRegistry.getRepository(app(), sdk()).localRepository.preferences.preferences;
            long deleted = inAppPrefs.getLong("inapp_html_assets_delete_time", 0L);
            assertTrue(deleted > 0);
            int metaCalls = server.calls("/v2/sdk/inapp/meta/").size();

            // The folder is made again before the second open, from stop and start.
            assertTrue(html.mkdirs());
            activity.stop();
            activity.start();
            drain();
            // The second open leaves the folder and the stored delete time alone yet calls meta
            // again; both handlers and the log show two opens in all.
            assertTrue(html.exists());
            assertEquals(deleted, inAppPrefs.getLong("inapp_html_assets_delete_time", 0L));
            assertTrue(server.calls("/v2/sdk/inapp/meta/").size() > metaCalls);
            assertEquals(2, pushAmpOpens[0]);
            assertEquals(2, permissionUpdates[0]);
            assertEquals(2, ShadowLog.getLogs().stream().filter(i -> String.valueOf(i.msg).contains("onLifecycleEvent() : APP_OPEN")).count());
        } finally {
            PelroTroHelper.handler = null;
            PushManager.b = pushBase;
        }
    }

    @Test
    public void A6_uidMigration() {
        drain();
        // uid is made an identity key so ensureUid copies user_attribute_unique_id into the
        // identities under uid.
        sdk().initConfig.trackingConfig = new TrackingConfig(Set.of("uid"), Set.of());
        prefs().putString("user_attribute_unique_id", "u1");
        InAppController.ensureUid(app(), sdk());
        assertEquals(Map.of("uid", "u1"), repo().storage.getIdentities());

        // an identity "uid" already there is never overwritten
        repo().storeUserIdentifiers(Map.of("uid", "old", "email", "e"));
        InAppController.ensureUid(app(), sdk());
        assertEquals(Map.of("uid", "old", "email", "e"), repo().storage.getIdentities());

        // identity keys without "uid": no change
        repo().storeUserIdentifiers(Map.of("email", "e"));
        sdk().initConfig.trackingConfig = new TrackingConfig(Set.of("email"), Set.of());
        InAppController.ensureUid(app(), sdk());
        assertEquals(Map.of("email", "e"), repo().storage.getIdentities());
    }

    /**
     * Runs one integration check by mode; in these tests it returns a Boolean.
     */
    private static Object check(ConfigHolder config, int mode) {
        return new IntegrationCheck(config, mode).invoke();
    }

    @Test
    public void A7_integrationChecks() {
        // The app's own init config gives the push small icon (check 0).
        assertEquals(true, check(sdk().initConfig, 0));
        ConfigHolder config = new ConfigHolder();
        assertEquals(false, check(config, 0));
        // A second encryption key that is blank makes check 1 false, and the M_PARTICLE partner
        // makes check 5 false.
        config.networkConfig = new NetworkConfig(new EncryptionConfig(true, "k1", " "), new AuthenticationConfig(true), new CompressionConfig(false));
        assertEquals(false, check(config, 1));
        config.integrationPartner = Kit.M_PARTICLE;
        assertEquals(false, check(config, 5));

        // With push, both network keys, security encryption and no partner set, every mode from 0
        // to 6 passes; SEGMENT as partner then makes mode 6 fail.
        config.push = new PushInitConfig(new NotificationMeta(7, false), new FcmConfig(true), 20L);
        config.networkConfig = new NetworkConfig(new EncryptionConfig(true, "k1", "k2"), new AuthenticationConfig(true), new CompressionConfig(false));
        config.securityConfig = new SecurityConfig(new EncryptionConfig(true));
        config.integrationPartner = Kit.NONE;
        for (int mode = 0; mode <= 6; mode++) {
            assertEquals("mode " + mode, true, check(config, mode));
        }
        config.integrationPartner = Kit.SEGMENT;
        assertEquals(false, check(config, 6));
    }

    @Test
    public void A8_optionalModuleProbes() {
        drain();
        // init ran past the module probes: no exception escaped them
        assertEquals(2, core.init.InitState.status);
        assertNull(CardUiProvider.handler.getValue());
        // With isDebugBuild true the loader returns null and logs that the CardsUI module was not
        // found; ShadowLog is cleared first so logged() sees only that line.
        FeatureFlags.isDebugBuild = true;
        ShadowLog.clear();
        assertNull(CardUiLoader.LOADER.invoke());
        assertTrue(logged("CardsUI module not found"));
    }

    @Test
    public void A9_stateChangeNotifications() {
        List<StateEvent> events = new ArrayList<>();
        // The first listener throws on every event, yet the second still receives both, so one
        // failing listener does not stop the rest.
        Notifier.addListener(sdk(), event -> {
            throw new IllegalStateException("listener fails");
        });
        Notifier.addListener(sdk(), events::add);
        Notifier.notifyUserDeleted(sdk());
        Notifier.notifyLogoutCompleted(sdk(), true);
        assertEquals(2, events.size());
        // USER_DELETED comes with no properties and is not complete; LOGOUT_COMPLETED carries the
        // stage and the forced flag.
        assertEquals(StateEventType.USER_DELETED, events.get(0).type);
        assertFalse(events.get(0).isComplete);
        assertTrue(events.get(0).properties.getProperties().isEmpty());
        assertEquals(StateEventType.LOGOUT_COMPLETED, events.get(1).type);
        assertTrue(events.get(1).isComplete);
        assertEquals(Map.of("logoutStage", "completed", "isForcedLogout", true), events.get(1).properties.getProperties());
        // Repeated lookups return the same controller and handler.
        assertSame(Notifier.getController(sdk()), Notifier.getController(sdk()));
        assertSame(Notifier.getHandler(sdk()), Notifier.getHandler(sdk()));
    }

    @Test
    public void C1_defaultRemoteConfig() {
        RemoteConfig first = RemoteConfigDefaults.defaultConfig();
        RemoteConfig second = RemoteConfigDefaults.defaultConfig();
        assertTrue(first.isAppEnabled);
        // 604,800,000 ms is seven days.
        assertEquals(604_800_000L, first.syncInterval);
        assertEquals(new LogConfig(0, false), first.logConfig);
        assertEquals(Set.of("NOTIFICATION_RECEIVED_MOE"), first.dataTrackingConfig.flushEvents);
        // Each defaultConfig call gives its own flush and blocked sets: adding X to the first
        // leaves the second and a fresh one unchanged.
        first.dataTrackingConfig.flushEvents.add("X");
        first.dataTrackingConfig.blockedEvents.add("X");
        assertEquals(Set.of("NOTIFICATION_RECEIVED_MOE"), second.dataTrackingConfig.flushEvents);
        assertEquals(Set.of(), RemoteConfigDefaults.defaultConfig().dataTrackingConfig.blockedEvents);
        RemoteConfig logged = RemoteConfig.withLogConfig(second, new LogConfig(5, true));
        assertEquals(new LogConfig(5, true), logged.logConfig);
        // withLogConfig swaps only the log config, so putting back LogConfig(0, false) gives an
        // object equal to second.
        assertEquals(second, RemoteConfig.withLogConfig(logged, new LogConfig(0, false)));
    }

    @Test
    public void C2_loadStoredRemoteConfig() {
        drain();
        InAppController configs = RichPushUtils.getInAppController();
        // With nothing stored the loader returns the defaults.
        assertEquals(RemoteConfigDefaults.defaultConfig(), configs.loadRemoteConfig(app(), sdk()));
        repo().storage.storageProvider.keyValueStore.put("remote_configuration",
                "{\"data\":{\"isAppEnabled\":false,\"syncInterval\":5,\"flushEvents\":[\"A\"]}}");
        // A stored data object overrides just the fields it sets and keeps defaults such as
        // analyticsConfig; text that is not JSON falls back to the defaults.
        RemoteConfig parsed = configs.loadRemoteConfig(app(), sdk());
        assertFalse(parsed.isAppEnabled);
        assertEquals(5L, parsed.syncInterval);
        assertEquals(Set.of("A"), parsed.dataTrackingConfig.flushEvents);
        assertEquals(RemoteConfigDefaults.defaultConfig().analyticsConfig, parsed.analyticsConfig);
        repo().storage.storageProvider.keyValueStore.put("remote_configuration", "x");
        assertEquals(RemoteConfigDefaults.defaultConfig(), configs.loadRemoteConfig(app(), sdk()));
    }

    @Test
    public void C3_remoteConfigSync() throws Exception {
        drain();
        try (SdkServer server = SdkServer.start()) {
            RestClient.baseUrl = server.url();
            server.config = new JSONObject().put("data", new JSONObject().put("syncInterval", 1234));
            // With an interval of 0 the sync runs at once: a POST to the app's path with
            // query_params and no meta, since no integration is registered yet.
            SharedStorage.getController(sdk()).syncConfig(app(), 0L);
            drain();
            SdkServer.Call call = server.calls("/v3/sdkconfig/android/").get(0);
            assertEquals("POST", call.method);
            assertEquals("/v3/sdkconfig/android/" + APP_ID, call.path);
            assertTrue(call.json().has("query_params"));
            assertFalse(call.json().has("meta"));
            assertEquals(1234L, RichPushUtils.getInAppController().loadRemoteConfig(app(), sdk()).syncInterval);
            assertTrue(prefs().getLong("last_config_sync_time", 0L) > 0);
            // synced within the interval: no sync queued
            SharedStorage.getController(sdk()).syncConfig(app(), 60_000L);
            drain();
            assertEquals(1, server.calls("/v3/sdkconfig/android/").size());

            // integrations go into meta; a server error keeps the stored config
            SharedStorage.integrationsFor(sdk()).integrations.add(new IntegrationMeta("flutter", "1.0"));
            server.config = new JSONObject().put("data", new JSONObject().put("syncInterval", 99));
            // The next call answers 500, so syncRemoteConfig returns false and 1234 stays stored;
            // the following call succeeds and stores 99.
            server.failNext.add(500);
            assertFalse(repo().syncRemoteConfig());
            assertEquals("flutter", server.calls("/v3/sdkconfig/android/").get(1).json()
                    .getJSONObject("meta").getJSONArray("integrations").getJSONObject(0).getString("integrationType"));
            assertEquals(1234L, RichPushUtils.getInAppController().loadRemoteConfig(app(), sdk()).syncInterval);
            assertTrue(repo().syncRemoteConfig());
            assertEquals(99L, RichPushUtils.getInAppController().loadRemoteConfig(app(), sdk()).syncInterval);

            // SDK disabled: no request
            prefs().putString("feature_status", "{\"isSdkEnabled\":false}");
            assertFalse(repo().syncRemoteConfig());
            // Three requests in all: the first sync, the failed one and the successful one.
            assertEquals(3, server.calls("/v3/sdkconfig/android/").size());
        }
    }

    @Test
    public void C4_dataTrackingOptOutAndIn() throws Exception {
        drain();
        List<Boolean> told = new ArrayList<>();
        // The listener records each reported opt-out state in order.
        SharedStorage.getController(sdk()).dataTrackingUtils.getValue().addListener((context, optedOut) -> told.add(optedOut));
        repo().insertDataPoint(new DataPointEntity(1L, "{\"name\":\"E1\"}"));
        RichPushUtils.optOutOfDataTracking(app(), APP_ID);
        RichPushUtils.optOutOfDataTracking(app(), APP_ID);
        assertTrue(prefs().getBoolean("data_tracking_opt_out", false));
        assertTrue(dataPointNames().isEmpty());
        RichPushUtils.optInToDataTracking(app(), APP_ID);
        RichPushUtils.optInToDataTracking(app(), APP_ID);
        assertFalse(prefs().getBoolean("data_tracking_opt_out", true));
        // Each call is made twice, yet the listener hears only true then false, so a repeat of the
        // current state is not reported.
        assertEquals(List.of(true, false), told);

        // An app id with no instance changes nothing.
        RichPushUtils.optOutOfDataTracking(app(), "UNKNOWN");
        assertFalse(prefs().getBoolean("data_tracking_opt_out", true));
    }

    @Test
    public void C5_debuggerScreen() throws Exception {
        drain();
        try (SdkServer server = SdkServer.start()) {
            RestClient.baseUrl = server.url();
            debuggerScreen();
            // remote logging ran while on, and its uploads do not feed themselves: they stop
            assertTrue(server.logs.size() > 0);
            // seen holds the previous count; each look drains, waits 200 ms and reports stable
            // once two looks in a row find the same number of uploaded logs.
            int[] seen = {-1};
            eventually(() -> {
                drain();
                sleep(200);
                boolean stable = seen[0] == server.logs.size();
                seen[0] = server.logs.size();
                return stable;
            });
        }
    }

    /**
     * Opening the screen turns logging on; tapping button 4 extends its expiry and button 5 turns
     * it off.
     */
    private void debuggerScreen() {
        long opened = System.currentTimeMillis();
        MoEDebuggerActivity activity = Robolectric.buildActivity(MoEDebuggerActivity.class).setup().get();
        DebuggerViewModel viewModel = activity.viewModel;
        drain();
        eventually(() -> viewModel.debuggerState.getValue() == DebuggerState.ENABLED);
        DebuggerLogConfig stored = repo().getDebuggerLogConfig();
        assertTrue(stored.isLoggingEnabled);
        // 7,200,000 ms is two hours. The session id is digits, a dash, then 36 hex digits or
        // dashes.
        assertTrue(stored.expiryTime >= opened + 7_200_000L);
        assertTrue(prefs().getString("sdk_debugger_session_id", "").matches("\\d+-[0-9a-f-]{36}"));
        assertTrue(sdk().remoteConfig.logConfig.enabled);

        ViewGroup buttons = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The 5 ms pause makes the extended expiry land later than the stored one.
        sleep(5);
        buttons.getChildAt(4).performClick();
        drain();
        assertTrue(repo().getDebuggerLogConfig().expiryTime > stored.expiryTime);

        buttons.getChildAt(5).performClick();
        drain();
        assertEquals(DebuggerState.DISABLED, viewModel.debuggerState.getValue());
        // Turning logging off clears the session id and the remote log switch.
        assertEquals(new DebuggerLogConfig(3, -1L, false), viewModel.debuggerConfig.getValue());
        assertNull(prefs().getString("sdk_debugger_session_id", null));
        assertFalse(sdk().remoteConfig.logConfig.enabled);

        DebuggerViewModelFactory factory = new DebuggerViewModelFactory(5, sdk(), activity);
        assertThrows(UnsupportedOperationException.class, () -> factory.a(String.class));
    }

    /**
     * Restores the interrupt flag instead of dropping an interruption.
     */
    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * True when any captured log message contains the text.
     */
    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A missing field or a failed read turns into AssertionError, so the test fails there.
     */
    @SuppressWarnings("unchecked")
    private static <T> T staticField(Class<?> type, String name) {
        try {
            java.lang.reflect.Field f = type.getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
