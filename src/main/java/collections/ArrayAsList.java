package collections;

import java.util.AbstractList;
import java.util.RandomAccess;

/** A fixed-size list view of an array (the stdlib's array-as-collection for varargs). */
public final class ArrayAsList extends AbstractList<Object> implements RandomAccess {
    public final Object[] values;
    public final boolean isVarargs;

    public ArrayAsList(Object[] values, boolean isVarargs) {
        this.values = values;
        this.isVarargs = isVarargs;
    }

    @Override
    public Object get(int index) {
        return values[index];
    }

    @Override
    public int size() {
        return values.length;
    }
}
