package store;

import java.util.Map;

/** Stand-in for Crashlytics' MetaDataStore: writes a session's user id and its custom (or internal) keys. */
public interface MetadataWriter {
    void writeValue(String sessionId, String value);

    void writeKeys(String sessionId, Map<String, String> keys, boolean isInternal);
}
