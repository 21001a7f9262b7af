package app.dispatch;

import pushlisteners.PushKitAuthConfig;
import sdk.SdkInstance;

import java.util.LinkedHashMap;

/** The PushKit state of each SDK instance (by instance id), made on first use. */
public final class PushKitDispatcher {
    private static final LinkedHashMap<String, State> states = new LinkedHashMap<>();

    private PushKitDispatcher() {
    }

    public static State getState(SdkInstance sdkInstance) {
        synchronized (states) {
            return states.computeIfAbsent(sdkInstance.instanceMeta.instanceId, id -> new State());
        }
    }

    /** authConfig: the app the plugin reports this instance's PushKit tokens for (null until set). */
    public static final class State {
        public volatile PushKitAuthConfig authConfig;
    }
}
