package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Play services measurement's array value (shrunk name): n() = length, t(i, v) = set at i. */
public final class d_2 implements n_2 {
    public final List<n_2> elements = new ArrayList<>();

    public int n() {
        return elements.size();
    }

    public void t(int index, n_2 value) {
        while (elements.size() <= index) {
            elements.add(n_2.j);
        }
        elements.set(index, value);
    }

    @Override
    public String toString() {
        return elements.toString();
    }
}
