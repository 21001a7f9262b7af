package results;

/** Stand-in for a library result callback told of a key, its value and an index. */
public interface ResultCallback {
    void onResult(Object key, Object value, int index);
}
