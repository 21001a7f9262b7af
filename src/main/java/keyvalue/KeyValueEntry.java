package keyvalue;

/** One row of the KEY_VALUE_STORE table: row id, key, value and the time (ms) it was written. */
public final class KeyValueEntry {
    public final long id;
    public final String key;
    public final String value;
    public final long timestamp;

    public KeyValueEntry(long id, String key, String value, long timestamp) {
        this.id = id;
        this.key = key;
        this.value = value;
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return "KeyValueEntry(id=" + id + ", key=" + key + ", value=" + value + ", timestamp=" + timestamp + ')';
    }
}
