// Stand-in for Play services measurement: the holder of the M3_2 flags object.
package com.google.android.gms.internal.measurement;

public final class L3_2 {
    public static final FlagsMemo E = new FlagsMemo(new FlagsHolder(new M3_2()));
}
