// Stand-in for Play services measurement: the holder of the h4_2 flags object.
package com.google.android.gms.internal.measurement;

public final class g4_2 {
    public static final FlagsMemo E = new FlagsMemo(new FlagsHolder(new h4_2()));
}
