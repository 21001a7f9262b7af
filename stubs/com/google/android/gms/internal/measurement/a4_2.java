// Stand-in for Play services measurement: the holder of a flags object.
package com.google.android.gms.internal.measurement;

public final class a4_2 {
    public static final FlagsHolder E = new FlagsHolder(new Object());
}
