package com.google.android.gms.internal.measurement;

import java.util.ArrayList;

/** Stand-in for Play services measurement's shaded protobuf-lite int list. */
public final class a2_2 extends ArrayList<Object> implements f2_2 {
    public void h(int value) {
        add(value);
    }
}
