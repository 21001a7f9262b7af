/*
 * Keeps the data-tracking listeners of one SDK instance and, on each status change, reads the
 * stored opt-out flag and hands it to every listener. Only listeners added before onStatusChanged
 * runs receive that change.
 */
package tracking;

import android.content.Context;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.function.BiConsumer;
import logging.GlobalLogger;
import provider.SharedStorage;
import sdk.SdkInstance;

/** Tells the instance's data-tracking listeners the new opt-out state after it changed. */
public final class DataTrackingUtils {
    public final SdkInstance sdkInstance;
    /**
     * The copy-on-write set lets listeners be added during a notification loop without a
     * ConcurrentModificationException; adding the same listener object twice keeps one entry.
     */
    public final Set<BiConsumer<Context, Boolean>> listeners = new CopyOnWriteArraySet<>();

    public DataTrackingUtils(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
    }

    public void addListener(BiConsumer<Context, Boolean> listener) {
        listeners.add(listener);
    }

    public void onStatusChanged(Context context) {
        // The flag is read fresh from storage on each call, so listeners get the saved state, not
        // a value passed in.
        boolean optedOut = SharedStorage.getRepository(context, sdkInstance).storage.getDevicePreferences().isDataTrackingOptedOut;
        GlobalLogger.log(sdkInstance.logger, 3, null, null, () -> "onStatusChanged() : data tracking opted out: " + optedOut, 4);
        for (BiConsumer<Context, Boolean> listener : listeners) {
            // Each listener runs in its own try, so one failure is logged and the remaining
            // listeners are still told.
            try {
                listener.accept(context, optedOut);
            } catch (Throwable t) {
                GlobalLogger.log(sdkInstance.logger, 1, t, null, () -> "onStatusChanged() : listener failed", 4);
            }
        }
    }
}
