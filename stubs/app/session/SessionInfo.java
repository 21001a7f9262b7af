package app.session;

/** Stand-in for Firebase Crashlytics' session metadata: the session id. */
public final class SessionInfo {
    public final String id;

    public SessionInfo(String id) {
        this.id = id;
    }
}
