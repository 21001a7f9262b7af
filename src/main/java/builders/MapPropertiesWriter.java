package builders;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import properties.PropertyBag;

/** Writes a map as one property of an event: kind 5 the identifiers that were set. */
public final class MapPropertiesWriter extends Lambda implements Function1 {
    public final int kind;
    public final Map map;

    public MapPropertiesWriter(int kind, Map map) {
        super(1);
        this.kind = kind;
        this.map = map;
    }

    @Override
    public Object invoke(Object bag) {
        ((PropertyBag) bag).put(kind == 5 ? "identifiers" : "properties", map);
        return Unit.INSTANCE;
    }
}
