package app.crash;

/**
 * Stand-in for Firebase Crashlytics' session event (a recorded non-fatal error): the error and
 * when it happened.
 */
public final class SessionEvent {
    public final Throwable error;
    public final long timestamp;

    public SessionEvent(Throwable error, long timestamp) {
        this.error = error;
        this.timestamp = timestamp;
    }
}
