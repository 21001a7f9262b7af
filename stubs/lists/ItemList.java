package lists;

import java.util.ArrayList;
import java.util.Collection;

/** Stand-in for Guava's ImmutableList as media3 passes it. */
public class ItemList extends ArrayList<Object> {
    public ItemList(Collection<?> items) {
        super(items);
    }
}
