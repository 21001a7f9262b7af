/*
 * Keeps one repost factory per SDK instance id, built with its storage and cursor mapper on the
 * first create call and returned as-is on later calls.
 */
package app.dispatch4;

import android.content.Context;
import app.debuglog.ContextHelper;
import app.mapping.CursorMapper;
import app.storage.RepostStorage;
import java.util.LinkedHashMap;
import sdk.SdkInstance;

/** The repost parts of each SDK instance (storage and row mapper), created on first use. */
public final class RepostModuleFactory {
    /**
     * LinkedHashMap is not thread-safe, so every access to it happens inside
     * synchronized(factories).
     */
    private static final LinkedHashMap<String, RepostModuleFactory> factories = new LinkedHashMap<>();

    public final Module module;

    private RepostModuleFactory(Module module) {
        this.module = module;
    }

    public static RepostModuleFactory create(Context context, SdkInstance sdkInstance) {
        // Converted before taking the lock; on a later call for an id already present, this
        // context goes unused.
        Context appContext = ContextHelper.toApplicationContext(context);
        synchronized (factories) {
            // computeIfAbsent runs the builder only when the id is absent, so callers with the
            // same id share one factory.
            return factories.computeIfAbsent(sdkInstance.instanceMeta.instanceId,
                    id -> new RepostModuleFactory(new Module(sdkInstance, new RepostStorage(appContext, sdkInstance), new CursorMapper(appContext, sdkInstance))));
        }
    }

    public static final class Module {
        public final SdkInstance sdkInstance;
        public final RepostStorage repository;
        public final CursorMapper mapper;

        public Module(SdkInstance sdkInstance, RepostStorage repository, CursorMapper mapper) {
            this.sdkInstance = sdkInstance;
            this.repository = repository;
            this.mapper = mapper;
        }
    }
}
