package app.session;

/** Why a test in-app session ended. */
public enum SessionTerminationReason {
    SESSION_TIMEOUT,
    /** A new test session was started while one was active. */
    NEW_SESSION_STARTED
}
