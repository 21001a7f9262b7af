// Stand-in for Play services measurement: the memoizing supplier that holds a flags object.
package com.google.android.gms.internal.measurement;

public final class FlagsHolder {
    public final Object D;

    public FlagsHolder(Object value) {
        this.D = value;
    }

    public Object get() {
        return D;
    }
}
