package h6;

import java.util.AbstractList;

/** Stand-in for Guava's Ints.asList view (shrunk name): D the array, E the start, F the end (exclusive). */
public final class c_2 extends AbstractList<Integer> {
    public final int[] D;
    public final int E;
    public final int F;

    public c_2(int start, int end, int[] array) {
        this.D = array;
        this.E = start;
        this.F = end;
    }

    @Override
    public Integer get(int index) {
        if (index < 0 || index >= size()) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size());
        }
        return D[E + index];
    }

    @Override
    public Integer set(int index, Integer value) {
        Integer old = get(index);
        D[E + index] = value;
        return old;
    }

    @Override
    public int size() {
        return F - E;
    }
}
