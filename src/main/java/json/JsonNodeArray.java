package json;

import java.util.AbstractList;
import java.util.List;

import kotlinx.serialization.json.JsonElement;

/** A JSON array's items as the string-array evaluator reads them (elements). */
public final class JsonNodeArray extends AbstractList<JsonElement> {
    public final List<JsonElement> elements;

    public JsonNodeArray(List<JsonElement> elements) {
        this.elements = elements;
    }

    @Override
    public JsonElement get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }
}
