package sdk;

import org.json.JSONObject;

/** A tracked SDK event: its name and attributes. */
public class Event {
    public final String name;
    public final JSONObject attributes;

    public Event(String name, JSONObject attributes) {
        this.name = name;
        this.attributes = attributes;
    }

    @Override
    public String toString() {
        return "Event(name='" + name + "', attributes=" + attributes + ')';
    }
}
