package eventmapping;

/** Stand-in for Facebook's codeless event-binding action type. */
public enum MappingEventType {
    CLICK,
    SELECTED,
    TEXT_CHANGED
}
