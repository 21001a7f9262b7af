// Stand-in for Play services measurement: the holder of the K3_2 flags object.
package com.google.android.gms.internal.measurement;

public final class I3_2 {
    public static final FlagsHolder E = new FlagsHolder(new Object());
}
