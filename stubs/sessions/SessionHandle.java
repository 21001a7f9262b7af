package sessions;

import kotlin.jvm.internal.Ref.ObjectRef;

/** Stand-in for a handle of the Kotlin session registry (see sessions.SessionRegistry): its start hook, state holder and key. */
public class SessionHandle {
    public final Runnable onStart;
    public final ObjectRef state = new ObjectRef();
    public final Object key;

    public SessionHandle(Object key, Runnable onStart) {
        this.key = key;
        this.onStart = onStart;
    }

    public Object key() {
        return key;
    }
}
