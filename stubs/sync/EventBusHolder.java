package sync;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for a library event-bus owner: bus posts events by code. */
public class EventBusHolder {
    public final Bus bus = new Bus();

    /** The bus: keeps posted events in order. */
    public static class Bus {
        public final List<Object[]> posted = new ArrayList<>();

        public void post(int code, Serializable event) {
            posted.add(new Object[]{code, event});
        }
    }
}
