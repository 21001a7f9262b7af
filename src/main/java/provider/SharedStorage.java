/*
 * Two lazily filled registries keyed by instance id: repositories, and components, which maps each
 * class to one object. Every getter other than getRepository goes through component, which makes
 * the object with its factory on first request and returns that same object afterward; nothing is
 * ever removed. A context passed to a getter matters only on that first request, since later calls
 * ignore it.
 */
package provider;

import static app.debuglog.ContextHelper.toApplicationContext;

import analytics.session.SessionHandler;
import android.content.Context;
import api.ApiManager;
import app.core.repository.SdkRepository;
import app.integration.IntegrationMeta;
import app.sync.log.ReportsHandler;
import compliance.ComplianceManager;
import core.auth.AuthTokenProvider;
import core.model.SdkStatus;
import datahandler.DataHandler;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
import listeners.ListenerEntry;
import local.DataStorage;
import remote.RequestHolder;
import sdk.SdkInstance;
import services.CoreServices;

/**
 * The core's per-instance components: made on first use and kept, per SDK instance (by its
 * instance id), for the life of the process.
 */
public final class SharedStorage {
    /** The repository of each instance, by instance id. */
    public static final LinkedHashMap<String, SdkRepository> repositories = new LinkedHashMap<>();

    /**
     * Outer key is the instance id, inner key the component class; each inner map holds at most
     * one object per class.
     */
    private static final Map<String, Map<Class<?>, Object>> components = new LinkedHashMap<>();

    private SharedStorage() {
    }

    /** The instance's repository: its local storage and its network calls. */
    public static SdkRepository getRepository(Context context, SdkInstance sdkInstance) {
        String id = sdkInstance.instanceMeta.instanceId;
        // The repository lookup uses its own lock, separate from the components lock.
        synchronized (repositories) {
            SdkRepository repository = repositories.get(id);
            // Only the instance id is compared, so later calls return this repository whatever
            // context or SdkInstance object they pass.
            if (repository == null) {
                Context appContext = toApplicationContext(context);
                repository = new SdkRepository(new RequestHolder(new ApiManager(appContext, sdkInstance)),
                        new DataStorage(appContext, sdkInstance), sdkInstance);
                repositories.put(id, repository);
            }
            return repository;
        }
    }

    public static SessionHandler getSessionHandler(Context context, SdkInstance sdkInstance) {
        // The lambda captures the caller's context; it is converted and used only if no
        // SessionHandler exists yet for the instance.
        return component(sdkInstance, SessionHandler.class, sdk -> new SessionHandler(toApplicationContext(context), sdk));
    }

    public static ReportsHandler getReportsHandler(SdkInstance sdkInstance) {
        return component(sdkInstance, ReportsHandler.class, ReportsHandler::new);
    }

    public static AuthTokenProvider getAuthTokenProvider(Context context, SdkInstance sdkInstance) {
        return component(sdkInstance, AuthTokenProvider.class, sdk -> new AuthTokenProvider(toApplicationContext(context), sdk));
    }

    public static ConfigSyncHandler getConfigSyncHandler(Context context, SdkInstance sdkInstance) {
        return component(sdkInstance, ConfigSyncHandler.class, sdk -> new ConfigSyncHandler(toApplicationContext(context), sdk));
    }

    public static DataHandler dataHandlerFor(Context context, SdkInstance sdkInstance) {
        return component(sdkInstance, DataHandler.class, sdk -> new DataHandler(toApplicationContext(context), sdk));
    }

    public static ComplianceManager complianceFor(SdkInstance sdkInstance) {
        return component(sdkInstance, ComplianceManager.class, ComplianceManager::new);
    }

    /** The instance's core controller (data tracking and session tracker). */
    public static core.CoreController getController(SdkInstance sdkInstance) {
        return component(sdkInstance, core.CoreController.class, core.CoreController::new);
    }

    /** The handler that tracks the instance's user attributes. */
    public static app.meta.DataTrackingHandler attributeHandlerFor(SdkInstance sdkInstance) {
        // No entry of its own: it reads appHandler from the cached controller, so both getters
        // reach the same handler.
        return getController(sdkInstance).appHandler;
    }

    public static CoreServices getCoreServices(SdkInstance sdkInstance) {
        return component(sdkInstance, CoreServices.class, CoreServices::new);
    }

    public static ListenerCache getListenerCache(SdkInstance sdkInstance) {
        // These caches are plain holders that start empty and are made once per instance.
        return component(sdkInstance, ListenerCache.class, sdk -> new ListenerCache());
    }

    public static BatchCache getBatchCache(SdkInstance sdkInstance) {
        return component(sdkInstance, BatchCache.class, sdk -> new BatchCache());
    }

    public static Integrations integrationsFor(SdkInstance sdkInstance) {
        return component(sdkInstance, Integrations.class, sdk -> new Integrations());
    }

    public static ConfigCache getCache(SdkInstance sdkInstance) {
        return component(sdkInstance, ConfigCache.class, sdk -> new ConfigCache());
    }

    /** The instance's component of the type, made by the factory the first time it is asked for. */
    @SuppressWarnings("unchecked")
    public static <T> T component(SdkInstance sdkInstance, Class<T> type, Function<SdkInstance, T> factory) {
        // Check and create happen under one lock, so two threads asking for the same type get one
        // object; the factory runs while the lock is held, so a slow factory delays every other
        // component lookup. A factory result of null is not kept, so the factory runs again on the
        // next call.
        synchronized (components) {
            // The instance's inner map is created on its first request.
            Map<Class<?>, Object> byType = components.computeIfAbsent(sdkInstance.instanceMeta.instanceId, id -> new LinkedHashMap<>());
            Object component = byType.get(type);
            if (component == null) {
                component = factory.apply(sdkInstance);
                byType.put(type, component);
            }
            // The cast holds because Class<T> and Function<SdkInstance, T> tie each stored object
            // to its type key at every call.
            return (T) component;
        }
    }

    /** Syncs the instance's remote config with the server. */
    public static final class ConfigSyncHandler {
        public final Context context;
        public final SdkInstance sdkInstance;

        public ConfigSyncHandler(Context context, SdkInstance sdkInstance) {
            this.context = context;
            this.sdkInstance = sdkInstance;
        }

        /** True when the server's config was fetched and stored. */
        public boolean syncConfig() {
            try {
                // Any exception, including one from building the repository, is logged and
                // returned as false, so callers only ever see a boolean.
                boolean synced = getRepository(context, sdkInstance).syncRemoteConfig();
                sdkInstance.logger.log(4, null, null, () -> "Core_ConfigSyncHandler syncConfig() : synced: " + synced);
                return synced;
            } catch (Throwable t) {
                sdkInstance.logger.log(1, t, null, () -> "Core_ConfigSyncHandler syncConfig() : ");
                return false;
            }
        }
    }

    /** The listeners registered for the instance. */
    public static final class ListenerCache {
        /**
         * An entry equal to one already present is not added again; registration order is kept.
         */
        public final LinkedHashSet<ListenerEntry> listeners = new LinkedHashSet<>();
    }

    /** The integrations a report batch lists in its meta. */
    public static final class BatchCache {
        public final ArrayList<IntegrationMeta> entries = new ArrayList<>();
    }

    /** The framework integrations the remote-config request reports. */
    public static final class Integrations {
        /**
         * Readers iterate a snapshot, so an add made while the request is built does not throw
         * ConcurrentModificationException.
         */
        public final List<IntegrationMeta> integrations = new CopyOnWriteArrayList<>();
    }

    /** The instance's SDK status as last known in memory. */
    public static final class ConfigCache {
        /**
         * volatile makes a status written by one thread visible to readers on others; until one is
         * written, the default SdkStatus made here is returned.
         */
        public volatile SdkStatus config = new SdkStatus(true);
    }
}
