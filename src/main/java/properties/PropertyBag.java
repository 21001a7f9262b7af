/*
 * Properties keep the order they were put in; putting an existing name replaces its value but
 * keeps its first position. put returns the bag so calls chain.
 */
package properties;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Named properties of an event, in the order they were put. */
public final class PropertyBag {
    private final Map<String, Object> properties = new LinkedHashMap<>();

    public PropertyBag put(String name, Object value) {
        properties.put(name, value);
        return this;
    }

    public Object get(String name) {
        return properties.get(name);
    }

    /**
     * Callers get a read-only view that still shows later puts.
     */
    public Map<String, Object> getProperties() {
        return Collections.unmodifiableMap(properties);
    }

    @Override
    public String toString() {
        return "PropertyBag" + properties;
    }
}
