package evaluation;

/** Whether a path node wants its event to happen (HAS_EXECUTED) or not to happen within the wait (HAS_NOT_EXECUTED). */
public enum EventType {
    HAS_EXECUTED,
    HAS_NOT_EXECUTED
}
