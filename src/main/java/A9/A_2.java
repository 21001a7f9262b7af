package A9;

import org.json.JSONObject;

/** The event that triggered an in-app, as the payload request carries it (shrunk name): its name, time and attributes. */
public final class A_2 {
    public final String eventName;
    public final long time;
    public final JSONObject attributes;

    public A_2(String eventName, long time, JSONObject attributes) {
        this.eventName = eventName;
        this.time = time;
        this.attributes = attributes;
    }

    @Override
    public String toString() {
        return "TriggerRequestMeta(eventName=" + eventName + ", time=" + time + ", attributes=" + attributes + ')';
    }
}
