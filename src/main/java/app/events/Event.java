package app.events;

import java.util.List;

/** A debug event: its name and its entries (formatting.EventFactory builds them). */
public final class Event {
    public final String name;
    public final List data;

    public Event(String name, List data) {
        this.name = name;
        this.data = data;
    }

    @Override
    public String toString() {
        return "Event(name=" + name + ", data=" + data + ")";
    }
}
