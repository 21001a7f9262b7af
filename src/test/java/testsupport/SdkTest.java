package testsupport;

import android.app.Application;
import android.os.Looper;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import sdk.SdkInstance;
import sdk.SdkInstanceManager;
import server.SdkServer;

/**
 * Base of the tests that run through the app as it starts: Robolectric starts the app from its
 * manifest, and its Application starts the SDK. The SDK keeps per-process state in static caches;
 * after each test they are emptied, so that the next test's app start builds a fresh SDK.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTest {
    /** The instance id that the app's SDK init registers. */
    protected static final String APP_ID = "YOUR_APP_ID";

    /** Static caches of the SDK, emptied after each test: class name, then its fields. */
    private static final String[][] CACHES = {
        {"sdk.SdkInstanceManager", "instances", "defaultInstance"},
        {"provider.SharedStorage", "repositories", "components"},
        {"inapp.InAppGlobalCache", "campaignsByKey", "lastShownNudges", "lastShownNudge"},
        {"app.inapp4.SdkRegistry", "instances", "instanceCaches", "repositories", "eventProcessors", "syncHandlers",
            "deliveryLoggers", "sdkConfigs", "lifecycleHandlers", "inAppHandlers"},
        {"app.inapp4.NudgeSlotTracker", "positionsByUserId"},
        {"app.inapp4.ConfigurationChangeHandler", "instance"},
        {"app.debugger.cache.RepositoryCache", "repositories"},
        {"app.sdkcore.DebuggerHelper", "sinks"},
        {"app.pushcache.DisabledApps", "byAppId"},
        {"app.plugin.InstanceRegistry", "instances", "extraInstances"},
        {"app.plugin.EventDispatcher", "emitter", "pendingEvents"},
        {"app.plugin.PluginHelper", "setUpDone"},
        {"vn.hunghd.flutterdownloader.DownloadWorker", "e0"},
        {"app.dispatch.PushKitDispatcher", "states"},
        {"app.registry.Registry", "instances"},
        {"app.sync.log.SyncScheduler", "pending"},
        {"reports.ReportsManager", "scheduler"},
        {"app.core.Notifier", "handlerCache", "controllerCache"},
        {"app.dispatch4.PushInstanceProvider", "caches"},
        {"app.dispatch4.RepostModuleFactory", "factories"},
        {"app.dispatch4.ImageMemoryCache", "cache"},
        {"trigger.campaign.TriggerEvaluatorFactory", "pathManagers", "campaignHandlers", "evaluators"},
        {"sdkdata.SdkDataHelper", "handlers"},
        {"push.PushInstanceProvider", "holders"},
        {"pushtokens.PushTokenRegistry", "listeners"},
        {"pushevents.PushEventRegistry", "listeners"},
        {"ui.cache.ViewCache", "views"},
        {"app.bootstrap.SdkBootstrap", "attached"},
        {"initializer.InAppEntryPoint", "instance"},
        {"cache.InstanceCache", "instance"},
        {"appinfo.AppInfoProvider", "cachedDrmId"},
        {"storage.SharedPrefsProvider", "store"},
        {"client.RestClient", "baseUrl"},
        {"lifecycle.BackgroundListeners", "listeners"},
        {"controller.ActivityTracker", "current"},
        // Shared schedulers: their queued and delayed work from the last test is dropped.
        {"app.sync.log.SyncScheduler", "scheduler"},
        {"trigger.campaign.TriggerEvaluator", "scheduler"},
        {"sync.SyncExecutor", "EXECUTOR"},
    };

    /** The SDK's server replacement, when a test started it with useServer(); closed after the test. */
    protected SdkServer server;

    /** Starts the server replacement, points the SDK's REST client at it and lets the start's work finish. */
    protected void useServer() throws java.io.IOException {
        server = SdkServer.start();
        client.RestClient.baseUrl = server.url();
        drain();
    }

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The SDK instance that the app's start registered. */
    protected SdkInstance sdk() {
        return SdkInstanceManager.getInstance(APP_ID);
    }

    /** Runs the main looper and waits for the instance's task handler until both are idle. */
    protected void drain() {
        ThreadPoolExecutor queue = field(sdk().taskHandler, "queue");
        ThreadPoolExecutor pool = field(sdk().taskHandler, "pool");
        long end = System.currentTimeMillis() + 10_000;
        int idleRounds = 0;
        while (idleRounds < 3 && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            boolean idle = queue.getActiveCount() == 0 && queue.getQueue().isEmpty() && pool.getActiveCount() == 0;
            idleRounds = idle ? idleRounds + 1 : 0;
            sleep(20);
        }
    }

    /** Waits (running the main looper) until the condition holds; fails after 10 s. */
    protected static void eventually(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        }
    }

    @After
    public void resetSdk() throws Exception {
        if (sdk() != null) {
            drain();
        }
        if (server != null) {
            server.close();
            server = null;
        }
        for (String[] entry : CACHES) {
            Class<?> type = Class.forName(entry[0]);
            for (int i = 1; i < entry.length; i++) {
                Field f = type.getDeclaredField(entry[i]);
                f.setAccessible(true);
                Object value = f.get(null);
                if (value instanceof Map) {
                    for (Object v : ((Map<?, ?>) value).values()) {
                        if (v instanceof java.util.concurrent.Future) {
                            ((java.util.concurrent.Future<?>) v).cancel(true);
                        }
                    }
                    ((Map<?, ?>) value).clear();
                } else if (value instanceof ThreadPoolExecutor && java.lang.reflect.Modifier.isFinal(f.getModifiers())) {
                    ((ThreadPoolExecutor) value).getQueue().clear();
                } else if (value instanceof Collection) {
                    ((Collection<?>) value).clear();
                } else if (value instanceof java.lang.ref.WeakReference) {
                    f.set(null, new java.lang.ref.WeakReference<>(null));
                } else {
                    // A scheduler that stays behind would go on running the last test's jobs.
                    if (value instanceof java.util.concurrent.ExecutorService) {
                        ((java.util.concurrent.ExecutorService) value).shutdownNow();
                    }
                    f.set(null, null);
                }
            }
        }
        flags.FeatureFlags.isForeground = false;
        flags.FeatureFlags.authorizationEnabled = false;
        flags.FeatureFlags.isEnabled = true;
    }

    @SuppressWarnings("unchecked")
    protected static <T> T field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
