/*
 * Converts a Bundle to a JSONObject and back, recursing into nested bundles and nested objects.
 * Object arrays and collections become JSON arrays on the way out. The round trip does not keep
 * every type: on the way back only int, long, double, boolean and nested objects keep their kind,
 * and every other value, arrays included, is stored as a string.
 */
package json;

import android.os.Bundle;
import java.util.Iterator;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** A Bundle as a JSON string and back (stored push payloads). Nested bundles become objects. */
public final class BundleJson {
    private BundleJson() {
    }

    public static String toJsonString(Bundle bundle) throws JSONException {
        return toJson(bundle).toString();
    }

    public static JSONObject toJson(Bundle bundle) throws JSONException {
        JSONObject json = new JSONObject();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof Bundle) {
                json.put(key, toJson((Bundle) value));
            } else if (value instanceof Object[] || value instanceof java.util.Collection) {
                json.put(key, new JSONArray(value instanceof Object[] ? java.util.Arrays.asList((Object[]) value) : (java.util.Collection<?>) value));
            } else {
                // Null values are written as JSONObject.NULL so that the key still appears in the
                // output.
                json.put(key, value == null ? JSONObject.NULL : value);
            }
        }
        return json;
    }

    public static Bundle toBundle(String json) throws JSONException {
        return toBundle(new JSONObject(json));
    }

    public static Bundle toBundle(JSONObject json) throws JSONException {
        Bundle bundle = new Bundle();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.get(key);
            if (value instanceof JSONObject) {
                bundle.putBundle(key, toBundle((JSONObject) value));
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value == JSONObject.NULL) {
                // A JSON null comes back as a string entry holding null, so the key still exists
                // in the bundle.
                bundle.putString(key, null);
            } else {
                // Strings and JSONArray values end here; an array is stored as its JSON text, not
                // as a list.
                bundle.putString(key, value.toString());
            }
        }
        return bundle;
    }
}
