package json;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonPrimitive;

/** kotlinx-serialization's JSON accessors (JsonElementKt) as the string-array evaluator calls them. */
public final class JsonNodes {
    private JsonNodes() {
    }

    /** The element as an array; throws IllegalArgumentException when it is not one. */
    public static JsonNodeArray toJsonArray(JsonElement element) {
        return new JsonNodeArray(JsonElementKt.getJsonArray(element));
    }

    /** The element as a primitive; throws IllegalArgumentException when it is not one. */
    public static JsonPrimitive toJsonPrimitive(JsonElement element) {
        return JsonElementKt.getJsonPrimitive(element);
    }
}
