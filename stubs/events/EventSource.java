package events;

/** Stand-in for the transport runtime's dropped-event reason: its code. */
public final class EventSource {
    public final int code;

    public EventSource(int code) {
        this.code = code;
    }
}
