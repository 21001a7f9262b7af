// Stand-in for Play services measurement: the memoized holder of the W2_2 flags object.
package com.google.android.gms.internal.measurement;

public final class V2_2 {
    public static final FlagsMemo E = new FlagsMemo(new FlagsHolder(new W2_2()));
}
