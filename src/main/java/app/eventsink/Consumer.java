package app.eventsink;

import app.events.Event;

/** Receives debug events. */
public interface Consumer {
    void handle(Event event);
}
