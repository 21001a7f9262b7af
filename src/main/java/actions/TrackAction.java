package actions;

import java.util.LinkedHashMap;
import java.util.Map;

/** The track action of an in-app widget: when it runs, an event is tracked or a user attribute set. */
public final class TrackAction extends ActionType {
    /** What the action tracks. */
    public enum TrackType {
        EVENT,
        USER_ATTRIBUTE
    }

    public final TrackType trackType;
    /** The event's or the attribute's name. */
    public final String name;
    /** The attribute's value (unused for an event). */
    public final Object value;
    /** The event's attributes (unused for a user attribute). */
    public final Map<String, Object> attributes;

    public TrackAction(TrackType trackType, String name, Object value, Map<String, Object> attributes) {
        super("track");
        this.trackType = trackType;
        this.name = name;
        this.value = value;
        this.attributes = attributes != null ? attributes : new LinkedHashMap<>();
    }

    @Override
    public String toString() {
        return "TrackAction(trackType=" + trackType + ", name=" + name + ", value=" + value + ", attributes=" + attributes + ')';
    }
}
