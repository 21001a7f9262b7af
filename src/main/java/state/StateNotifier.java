package state;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import logging.GlobalLogger;
import sdk.SdkInstance;

/** Hands an SDK instance's state changes to its listeners, in the order they were added. */
public final class StateNotifier {
    public final SdkInstance sdkInstance;
    public final Set<StateListener> listeners = new CopyOnWriteArraySet<>();

    public StateNotifier(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
    }

    /** Each listener is called in its own try, so one failing listener does not stop the rest. */
    public void dispatch(StateEvent event) {
        GlobalLogger.log(sdkInstance.logger, 0, null, null, () -> "Core_StateNotifier dispatch() : " + event, 7);
        for (StateListener listener : listeners) {
            try {
                listener.onStateChanged(event);
            } catch (Throwable t) {
                GlobalLogger.log(sdkInstance.logger, 1, t, null, () -> "Core_StateNotifier dispatch() : listener failed", 4);
            }
        }
    }
}
