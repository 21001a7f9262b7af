package v8;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.Json;

/** kotlinx-serialization's default Json under its shrunk name: b = encodeToString. */
public final class g_2 {
    private g_2() {
    }

    public static String b(SerializationStrategy serializer, Object value) {
        return Json.Default.encodeToString(serializer, value);
    }
}
