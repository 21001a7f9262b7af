package collection;

import java.util.LinkedHashMap;

/** Stand-in for androidx.collection's SimpleArrayMap: entryCount = its size. */
public class BaseKeyedMap {
    /**
     * Iterates in insertion order, unlike SimpleArrayMap, whose order follows the key hashes.
     */
    private final LinkedHashMap<Object, Object> entries;
    public int entryCount;

    public BaseKeyedMap(int capacity) {
        this.entries = new LinkedHashMap<>(Math.max(capacity, 4));
    }

    public Object get(Object key) {
        return entries.get(key);
    }

    public Object put(Object key, Object value) {
        Object previous = entries.put(key, value);
        entryCount = entries.size();
        return previous;
    }

    public KeySetView keySet() {
        return new KeySetView(entries.keySet());
    }
}
