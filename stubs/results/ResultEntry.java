package results;

/** Stand-in for a library result entry: a key and its value. */
public class ResultEntry {
    public final Object key;
    public final Object value;

    public ResultEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
