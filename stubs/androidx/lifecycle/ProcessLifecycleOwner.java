package androidx.lifecycle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for androidx.lifecycle's ProcessLifecycleOwner: D started and E resumed activity
 * counts, F "pause sent", G "stop sent", I its lifecycle registry.
 */
public class ProcessLifecycleOwner {
    public int D;
    public int E;
    public boolean F = true;
    public boolean G = true;
    public final Registry I = new Registry();

    /** The lifecycle registry: e = handleLifecycleEvent, the events handled so far in order. */
    public static final class Registry {
        public final List<n_2> events = new CopyOnWriteArrayList<>();

        public void e(n_2 event) {
            events.add(event);
        }
    }
}
