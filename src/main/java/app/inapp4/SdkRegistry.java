package app.inapp4;

import android.content.Context;
import app.debuglog.ContextHelper;
import inapp.InAppRepository;
import inapp.InAppStateHolder;
import java.util.LinkedHashMap;
import nortavan.NortaVanEventProcessor;
import nortavan.NortaVanHelper;
import sdk.SdkInstance;

/**
 * The in-app parts of each SDK instance, created on first use and kept per instance id: the
 * controller, the state cache, the repository, the test-in-app event processor and sync handler,
 * and the delivery logger.
 */
public class SdkRegistry {
    public static final LinkedHashMap<String, InAppController> instances = new LinkedHashMap<>();
    public static final LinkedHashMap<String, InAppStateHolder> instanceCaches = new LinkedHashMap<>();
    public static final LinkedHashMap<String, InAppStateHolder> instanceCache = instanceCaches;
    public static final LinkedHashMap<String, InAppStateHolder> cache = instanceCaches;
    private static final LinkedHashMap<String, InAppRepository> repositories = new LinkedHashMap<>();
    private static final LinkedHashMap<String, NortaVanEventProcessor> eventProcessors = new LinkedHashMap<>();
    private static final LinkedHashMap<String, NortaVanHelper> syncHandlers = new LinkedHashMap<>();
    private static final LinkedHashMap<String, DeliveryLogger> deliveryLoggers = new LinkedHashMap<>();
    private static final LinkedHashMap<String, SdkConfig> sdkConfigs = new LinkedHashMap<>();
    private static final LinkedHashMap<String, InAppLifecycleHandler> lifecycleHandlers = new LinkedHashMap<>();
    private static final LinkedHashMap<String, InAppHandler> inAppHandlers = new LinkedHashMap<>();

    private static String key(SdkInstance sdkInstance) {
        return sdkInstance.instanceMeta.instanceId;
    }

    public static InAppController getController(SdkInstance sdkInstance) {
        synchronized (instances) {
            return instances.computeIfAbsent(key(sdkInstance), id -> new InAppController(sdkInstance));
        }
    }

    /** The controller, under the name the plugin side uses. */
    public static InAppController getRepository(SdkInstance sdkInstance) {
        return getController(sdkInstance);
    }

    public static InAppStateHolder getCache(SdkInstance sdkInstance) {
        synchronized (instanceCaches) {
            return instanceCaches.computeIfAbsent(key(sdkInstance), id -> {
                InAppStateHolder holder = new InAppStateHolder();
                holder.inAppConfig = new MetaSyncState(sdkInstance);
                return holder;
            });
        }
    }

    public static InAppStateHolder getStateHolder(SdkInstance sdkInstance) {
        return getCache(sdkInstance);
    }

    public static InAppStateHolder getInAppStateHolder(SdkInstance sdkInstance) {
        return getCache(sdkInstance);
    }

    public static InAppStateHolder getState(SdkInstance sdkInstance) {
        return getCache(sdkInstance);
    }

    public static InAppStateHolder getCampaignCache(SdkInstance sdkInstance) {
        return getCache(sdkInstance);
    }

    public static InAppStateHolder getInstanceState(SdkInstance sdkInstance) {
        return getCache(sdkInstance);
    }

    /** The in-app repository under the name the logout handler (pushaction) uses. */
    public static InAppRepository getModule(Context context, SdkInstance sdkInstance) {
        return getRepository(context, sdkInstance);
    }

    /** The delivery-stats logger under the name the logout handler (pushaction) uses. */
    public static DeliveryLogger getStateHandler(SdkInstance sdkInstance) {
        return getStatusUpdater(sdkInstance);
    }

    public static InAppRepository getRepository(Context context, SdkInstance sdkInstance) {
        Context appContext = ContextHelper.toApplicationContext(context);
        synchronized (repositories) {
            return repositories.computeIfAbsent(key(sdkInstance), id -> new InAppRepository(appContext, sdkInstance));
        }
    }

    public static InAppRepository getInAppRepository(Context context, SdkInstance sdkInstance) {
        return getRepository(context, sdkInstance);
    }

    /** The instance's activity-lifecycle observer (registered on app open). */
    public static InAppLifecycleHandler getLifecycleHandler(Context context, SdkInstance sdkInstance) {
        synchronized (lifecycleHandlers) {
            return lifecycleHandlers.computeIfAbsent(key(sdkInstance), id -> new InAppLifecycleHandler(context, sdkInstance));
        }
    }

    /** The in-app module's entry for the instance (app open, lifecycle events, self-handled campaigns). */
    public static InAppHandler getInAppHandler(SdkInstance sdkInstance) {
        synchronized (inAppHandlers) {
            return inAppHandlers.computeIfAbsent(key(sdkInstance), id -> new InAppHandler(sdkInstance));
        }
    }

    /** The repository, as the source of the SDK state and the global delay config. */
    public static InAppRepository getDataContext(Context context, SdkInstance sdkInstance) {
        return getRepository(context, sdkInstance);
    }

    public static NortaVanEventProcessor getEventProcessor(SdkInstance sdkInstance) {
        synchronized (eventProcessors) {
            return eventProcessors.computeIfAbsent(key(sdkInstance), id -> new NortaVanEventProcessor(sdkInstance));
        }
    }

    public static NortaVanEventProcessor getNortaVanEventProcessor(SdkInstance sdkInstance) {
        return getEventProcessor(sdkInstance);
    }

    /** The test-in-app event sync. */
    public static NortaVanHelper getSyncHandler(SdkInstance sdkInstance) {
        synchronized (syncHandlers) {
            return syncHandlers.computeIfAbsent(key(sdkInstance), id -> new NortaVanHelper(sdkInstance));
        }
    }

    public static DeliveryLogger getStatsLogger(Context context, SdkInstance sdkInstance) {
        DeliveryLogger deliveryLogger = getStatusUpdater(sdkInstance);
        deliveryLogger.context = ContextHelper.toApplicationContext(context);
        return deliveryLogger;
    }

    public static DeliveryLogger getStatusUpdater(SdkInstance sdkInstance) {
        synchronized (deliveryLoggers) {
            return deliveryLoggers.computeIfAbsent(key(sdkInstance), id -> new DeliveryLogger(sdkInstance));
        }
    }

    /** Records why a campaign was not shown. */
    public static DeliveryLogger getCampaignManager(SdkInstance sdkInstance) {
        return getStatusUpdater(sdkInstance);
    }

    public static SdkConfig getSdkConfig(SdkInstance sdkInstance) {
        synchronized (sdkConfigs) {
            return sdkConfigs.computeIfAbsent(key(sdkInstance), id -> new SdkConfig(sdkInstance));
        }
    }

    /** The in-app module's view of the instance's remote config. */
    public static final class SdkConfig {
        public final FeatureFlag featureFlags;

        SdkConfig(SdkInstance sdkInstance) {
            this.featureFlags = new FeatureFlag(sdkInstance);
        }
    }

    /** Whether the remote config has the in-app module on, read at call time. */
    public static final class FeatureFlag {
        private final SdkInstance sdkInstance;

        FeatureFlag(SdkInstance sdkInstance) {
            this.sdkInstance = sdkInstance;
        }

        public boolean isEnabled() {
            return sdkInstance.remoteConfig.moduleStatus.isInAppEnabled;
        }
    }
}
