package com.google.android.gms.internal.measurement;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Play services measurement's object value (shrunk name): h(key, value) = put. */
public final class k_2 implements n_2 {
    public final Map<String, n_2> entries = new LinkedHashMap<>();

    public void h(String key, n_2 value) {
        entries.put(key, value);
    }

    @Override
    public String toString() {
        return entries.toString();
    }
}
