package sessions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/** Stand-in for an outside Kotlin library's session registry (active and pending entries, handles by key), used only by app/tasks2/TaskRunner 6 and 7, which nothing builds; the code names neither its library nor its class. */
public class SessionRegistry {
    public final HashSet<SessionEntry> active = new HashSet<>();
    public final HashSet<SessionEntry> pending = new HashSet<>();
    public final HashMap<Object, SessionHandle> handlesByKey = new HashMap<>();
    public final List<SessionEntry> refreshed = new ArrayList<>();

    public void refresh(SessionEntry entry) {
        refreshed.add(entry);
        if (entry.handle != null && entry.handle.key() != null && entry.handle.state.element != null
                && ((SessionState) entry.handle.state.element).isActive()) {
            handlesByKey.put(entry.handle.key(), entry.handle);
        }
    }
}
