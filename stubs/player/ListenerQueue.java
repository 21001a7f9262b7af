package player;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for media3's ListenerSet: queued events, sent in order on flush. */
public final class ListenerQueue {
    public final List<Object[]> queued = new ArrayList<>();

    public void queueEvent(int eventFlag, Object event) {
        queued.add(new Object[]{eventFlag, event});
    }
}
