package json;

import java.util.List;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;

/** Accessors for JSON values: a value as a primitive (its text) or as an array (its items). */
public final class JsonValues {
    private JsonValues() {
    }

    public static Primitive asPrimitive(JsonElement element) {
        return new Primitive(JsonElementKt.getJsonPrimitive(element).getContent());
    }

    public static Primitive primitive(JsonElement element) {
        return asPrimitive(element);
    }

    public static Array array(JsonElement element) {
        return asArray(element);
    }

    public static Array asArray(JsonElement element) {
        return new Array(JsonElementKt.getJsonArray(element));
    }

    /** A primitive's text content. */
    public static final class Primitive {
        private final String content;

        Primitive(String content) {
            this.content = content;
        }

        public String content() {
            return content;
        }
    }

    /** An array's items. */
    public static final class Array {
        public final List<JsonElement> items;

        Array(List<JsonElement> items) {
            this.items = items;
        }
    }
}
