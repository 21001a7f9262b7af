// Stand-in for Play services measurement: the holder of the o3 flags object.
package com.google.android.gms.internal.measurement;

public final class n3_2 {
    public static final FlagsMemo E = new FlagsMemo(new FlagsHolder(new o3()));
}
