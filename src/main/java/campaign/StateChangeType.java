package campaign;

import state.StateEventType;

/**
 * The kind of an SDK state change as the in-app side's state handler
 * (pushaction.NotificationActionHandler) switches on it, by ordinal: 0 the user logs out (in-app
 * state and data go), 1 the logout completed, 6 to 8 the user changed, so the in-app meta is
 * fetched again. Ordinals 2 to 5 are changes the in-app side does not react to; of the core's
 * changes only the session change falls there, the other three slots stay free so the ordinals
 * line up with the handler.
 */
public enum StateChangeType {
    LOGOUT,
    LOGOUT_COMPLETE,
    SESSION_CHANGED,
    FREE_3,
    FREE_4,
    FREE_5,
    USER_DELETED,
    USER_IDENTITY_SET,
    USER_IDENTITY_UPDATED;

    /** The in-app kind of a core state change (app.core.Notifier, the session handler). */
    public static StateChangeType of(StateEventType type) {
        switch (type) {
            case LOGOUT_STARTED:
                return LOGOUT;
            case LOGOUT_COMPLETED:
                return LOGOUT_COMPLETE;
            case USER_DELETED:
                return USER_DELETED;
            case USER_IDENTITY_SET:
                return USER_IDENTITY_SET;
            case USER_IDENTITY_UPDATED:
                return USER_IDENTITY_UPDATED;
            default:
                return SESSION_CHANGED;
        }
    }
}
