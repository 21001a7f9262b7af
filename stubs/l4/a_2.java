package l4;

import g4.i_2;
import g4.j_2;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.logging.Logger;

/**
 * Stand-in for Google datatransport's DefaultScheduler (shrunk name): f its logger, c the backend
 * registry (a = the backend of a name), e its executor, d the events persisted for sending.
 */
public final class a_2 {
    public static final Logger f = Logger.getLogger("DefaultScheduler");

    public final Registry c;
    public final Object e;
    public final Queue<Object[]> d = new ConcurrentLinkedQueue<>();

    public a_2(Registry registry, Object executor) {
        this.c = registry;
        this.e = executor;
    }

    /** Persists one event of a transport context for sending. */
    public void persist(j_2 context, i_2 event) {
        d.add(new Object[] {context, event});
    }

    /** The registered backends by name: a = the backend of a name, or null. */
    public static final class Registry {
        private final Map<String, Object> backends;

        public Registry(Map<String, Object> backends) {
            this.backends = backends;
        }

        public Object a(String name) {
            return backends.get(name);
        }
    }
}
