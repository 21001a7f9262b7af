package events;

/** An event for a shown view: its type. */
public final class ViewEvent {
    public final ViewEventType type;

    public ViewEvent(ViewEventType type) {
        this.type = type;
    }
}
