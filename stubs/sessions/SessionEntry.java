package sessions;

/** Stand-in for a media session registry entry: its handle and attach hook. */
public class SessionEntry {
    public SessionHandle handle;
    public final Runnable onAttached;

    public SessionEntry(Runnable onAttached) {
        this.onAttached = onAttached;
    }
}
