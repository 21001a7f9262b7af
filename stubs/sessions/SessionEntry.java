package sessions;

/** Stand-in for an entry of the Kotlin session registry that app/tasks2/TaskRunner 6 and 7 attach (see sessions.SessionRegistry): its handle and attach hook. */
public class SessionEntry {
    public SessionHandle handle;
    public final Runnable onAttached;

    public SessionEntry(Runnable onAttached) {
        this.onAttached = onAttached;
    }
}
