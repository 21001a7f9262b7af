package collection;

/** Stand-in for androidx.collection's ArrayMap. */
public class KeyedMap extends BaseKeyedMap {
    public KeyedMap(int capacity) {
        super(capacity);
    }
}
