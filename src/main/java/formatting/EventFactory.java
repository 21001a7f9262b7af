package formatting;

import attributes.Attribute;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Builds the log data of a debug log event from its entries. */
public final class EventFactory {
    private EventFactory() {
    }

    /** The entries as an unmodifiable list, in order. */
    public static List<Attribute> create(Attribute... entries) {
        return Collections.unmodifiableList(Arrays.asList(entries));
    }
}
