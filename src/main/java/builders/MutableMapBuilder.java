package builders;

import java.util.LinkedHashMap;
import java.util.Map;

/** A map filled in insertion order; build() hands it out. */
public final class MutableMapBuilder extends LinkedHashMap {
    public Map build() {
        return this;
    }
}
