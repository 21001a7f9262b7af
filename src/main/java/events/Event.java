/*
 * Wraps a ResourceCloser payload; toString() always names the ResourceCloser class, not the
 * payload's runtime class.
 */
package events;

import resources.ResourceCloser;

public final class Event {
    public final ResourceCloser payload;

    public Event(ResourceCloser payload) {
        this.payload = payload;
    }

    @Override
    public final String toString() {
        return "Event{type: " + ResourceCloser.class + ", payload: " + payload + '}';
    }
}
