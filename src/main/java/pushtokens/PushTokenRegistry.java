package pushtokens;

import java.util.LinkedHashSet;

/** The listeners told of every new push token (on the main thread). */
public final class PushTokenRegistry {
    public static final LinkedHashSet listeners = new LinkedHashSet();

    private PushTokenRegistry() {
    }

    public static void register(Object listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }
}
