// Stand-in for Play services measurement: the holder of the K2_2 flags object.
package com.google.android.gms.internal.measurement;

public final class J2_2 {
    public static final FlagsMemo E = new FlagsMemo(new FlagsHolder(new K2_2()));
}
