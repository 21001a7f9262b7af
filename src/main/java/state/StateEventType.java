package state;

/** What changed in an SDK instance's state. */
public enum StateEventType {
    SESSION_CHANGED,
    LOGOUT_STARTED,
    LOGOUT_COMPLETED,
    USER_DELETED,
    USER_IDENTITY_SET,
    USER_IDENTITY_UPDATED
}
