// Stand-in for Play services measurement: the holder of the config flags object.
package com.google.android.gms.internal.measurement;

public final class S2_2 {
    public static final FlagsHolder E = new FlagsHolder(new Object());
}
