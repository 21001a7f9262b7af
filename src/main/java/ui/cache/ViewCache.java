package ui.cache;

import java.util.LinkedHashMap;
import java.util.Map;

/** Views kept for reuse by key; flushed when pending work is flushed. */
public final class ViewCache {
    private static final Map<String, Object> views = new LinkedHashMap<>();

    private ViewCache() {
    }

    public static synchronized void put(String key, Object view) {
        views.put(key, view);
    }

    public static synchronized Object get(String key) {
        return views.get(key);
    }

    public static synchronized void clear() {
        views.clear();
    }
}
