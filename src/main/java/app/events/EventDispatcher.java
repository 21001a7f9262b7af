package app.events;

import app.eventsink.Consumer;

/** Hands debug events to its sink (PushLogMessage mode 9 does the handing). */
public final class EventDispatcher {
    /** The consumer the events go to. */
    public volatile Object sink;

    public EventDispatcher(Consumer sink) {
        this.sink = sink;
    }
}
