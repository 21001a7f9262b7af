package sessions;

/** Stand-in for a media session's playback state. */
public class SessionState {
    public boolean active;

    public boolean isActive() {
        return active;
    }
}
