package app.dispatch4;

import android.content.Context;
import app.debuglog.ContextHelper;

import app.pushrepository.PushBaseRepository;
import java.util.LinkedHashMap;
import sdk.SdkInstance;

/** The push parts of each SDK instance, created on first use and kept by instance id. */
public final class PushInstanceProvider {
    /** Instance id to its push components. */
    public static final LinkedHashMap<String, Components> caches = new LinkedHashMap<>();

    private PushInstanceProvider() {
    }

    /** The push parts of one instance. */
    public static final class Components {
        public final NotificationHandler controller;
        public final ListenerHolder listenerHolder;
        public PushBaseRepository repository;

        Components(SdkInstance sdkInstance) {
            this.controller = new NotificationHandler(sdkInstance);
            this.listenerHolder = new ListenerHolder(sdkInstance);
        }
    }

    private static Components components(SdkInstance sdkInstance) {
        synchronized (caches) {
            return caches.computeIfAbsent(sdkInstance.instanceMeta.instanceId, id -> new Components(sdkInstance));
        }
    }

    public static PushBaseRepository getRepository(Context context, SdkInstance sdkInstance) {
        Components components = components(sdkInstance);
        synchronized (components) {
            if (components.repository == null) {
                Context appContext = ContextHelper.toApplicationContext(context);
                components.repository = new PushBaseRepository(appContext, sdkInstance);
            }
            return components.repository;
        }
    }

    /** The instance's push handler (received pushes and the default click action). */
    public static NotificationHandler getController(SdkInstance sdkInstance) {
        return components(sdkInstance).controller;
    }

    public static ListenerHolder getListenerHolder(SdkInstance sdkInstance) {
        return components(sdkInstance).listenerHolder;
    }
}
