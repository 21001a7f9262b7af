package io.sentry.cache;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Sentry's persisting scope cache (shrunk name): q stores a value under a file name. */
public class g_2 {
    public final Map<String, Object> stored = new HashMap<>();
    /** a its options, b the source of its breadcrumbs file queue (b.a() gives the queue). */
    public volatile io.sentry.SentryOptions a;
    public volatile QueueSource b;

    public void q(Object value, String fileName) {
        stored.put(fileName, value);
    }

    public interface QueueSource {
        Object a();
    }
}
