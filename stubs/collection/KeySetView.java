package collection;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

/** Stand-in for androidx.collection's ArrayMap key set. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class KeySetView extends AbstractSet {
    private final Set keys;

    public KeySetView(Set keys) {
        this.keys = keys;
    }

    @Override
    public Iterator iterator() {
        return keys.iterator();
    }

    @Override
    public int size() {
        return keys.size();
    }
}
