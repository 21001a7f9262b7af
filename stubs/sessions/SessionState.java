package sessions;

/** Stand-in for the state of a session of the Kotlin session registry (see sessions.SessionRegistry). */
public class SessionState {
    public boolean active;

    public boolean isActive() {
        return active;
    }
}
