package connectivity;

import android.net.ConnectivityManager;

/**
 * The connectivity plugin's network watcher: its connectivity (the system's ConnectivityManager)
 * and the sink of the Dart event channel that gets each change.
 */
public final class NetworkWatcher {
    public final Connectivity connectivity;
    public final EventSink eventSink;

    public NetworkWatcher(Connectivity connectivity, EventSink eventSink) {
        this.connectivity = connectivity;
        this.eventSink = eventSink;
    }

    public static final class Connectivity {
        public final ConnectivityManager connectivityManager;

        public Connectivity(ConnectivityManager connectivityManager) {
            this.connectivityManager = connectivityManager;
        }
    }

    /** The Dart side of the event channel: send hands over one event. */
    public interface EventSink {
        void send(Object event);
    }
}
