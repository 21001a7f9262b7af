package y6;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for Crashlytics' MetaDataStore (shrunk name): writes a session's user id (j), custom
 * keys (h; internal keys apart) and rollout state (i) as JSON files in the session's folder.
 * As store.MetadataWriter, writeValue = j and writeKeys = h.
 */
public class h_2 implements store.MetadataWriter {
    private final File root;

    public h_2(File root) {
        this.root = root;
    }

    public void j(String sessionId, String userId) {
        write(sessionId, "user-data", new JSONObject(java.util.Collections.singletonMap("userId", userId)).toString());
    }

    public void h(String sessionId, Map<String, String> keys, boolean isInternal) {
        write(sessionId, isInternal ? "internal-keys" : "keys", new JSONObject(keys).toString());
    }

    @Override
    public void writeValue(String sessionId, String value) {
        j(sessionId, value);
    }

    @Override
    public void writeKeys(String sessionId, Map<String, String> keys, boolean isInternal) {
        h(sessionId, keys, isInternal);
    }

    public void i(String sessionId, List<?> rollouts) {
        write(sessionId, "rollouts-state", new JSONObject(java.util.Collections.singletonMap("rollouts", new JSONArray(rollouts))).toString());
    }

    private void write(String sessionId, String name, String json) {
        File dir = new File(root, sessionId);
        dir.mkdirs();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(new File(dir, name)), StandardCharsets.UTF_8)) {
            writer.write(json);
        } catch (IOException ignored) {
            // Crashlytics metadata is best effort: a failed write leaves the previous file.
        }
    }
}
