package events;

/** The kinds of view event. */
public enum ViewEventType {
    DISMISS
}
