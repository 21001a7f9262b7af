package app.parser;

import java.util.LinkedHashMap;
import java.util.Map;

/** The output a parse fills in: one value per named field, set through the field setters. */
public final class FilterOwner {
    public final Map<String, Object> fields = new LinkedHashMap<>();

    @Override
    public String toString() {
        return fields.toString();
    }
}
