// Stand-in for the Crashlytics KeyValueStore: custom keys, at most maxEntries of them.
package keys;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class KeyValueMap {
    private final int maxEntries;
    private final Map<String, String> entries = new HashMap<>();

    public KeyValueMap(int maxEntries) {
        this.maxEntries = maxEntries;
    }

    /** True when the map changed; a new key past the limit is dropped. */
    public synchronized boolean putEntry(String key, String value) {
        if (entries.containsKey(key)) {
            if (Objects.equals(entries.get(key), value)) return false;
            entries.put(key, value);
            return true;
        }
        if (entries.size() >= maxEntries) return false;
        entries.put(key, value);
        return true;
    }

    public synchronized Map<String, String> toMap() {
        return new HashMap<>(entries);
    }
}
