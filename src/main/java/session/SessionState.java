package session;

/** The in-app module's view of the user session. Nothing reads its members yet. */
public final class SessionState {
}
