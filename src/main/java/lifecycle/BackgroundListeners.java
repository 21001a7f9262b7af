package lifecycle;

import android.content.Context;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import measurement.SdkLogger;

/**
 * Callbacks waiting for the app to go to the background (app.bootstrap.SdkBootstrap tells them),
 * such as the closer of an open in-app video stream. Each is told once, then dropped.
 */
public final class BackgroundListeners {
    public static final Set<ContextCallback> listeners = new CopyOnWriteArraySet<>();

    private BackgroundListeners() {
    }

    public static void add(ContextCallback listener) {
        listeners.add(listener);
    }

    /** The app went to the background; a failing listener does not stop the others. */
    public static void onAppBackground(Context context) {
        for (ContextCallback listener : listeners) {
            listeners.remove(listener);
            try {
                listener.closeStream(context);
            } catch (Throwable t) {
                SdkLogger.log(1, t, null, () -> "BackgroundListeners onAppBackground() : ", 4);
            }
        }
    }
}
