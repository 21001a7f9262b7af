package app.task;

import java.util.LinkedHashSet;
import java.util.Set;

/** One listener of a listener set (media3's ListenerSet holder): the flags of pending events, released, notified. */
public final class ListenerEntry {
    public final Object listener;
    public final Set<Integer> flags = new LinkedHashSet<>();
    public boolean released;
    public boolean notified;

    public ListenerEntry(Object listener) {
        this.listener = listener;
    }
}
