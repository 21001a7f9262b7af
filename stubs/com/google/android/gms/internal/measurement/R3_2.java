// Stand-in for Play services measurement: the memoized holder of the S3_2 flags object.
package com.google.android.gms.internal.measurement;

public final class R3_2 {
    public static final FlagsMemo E = new FlagsMemo(new FlagsHolder(new S3_2()));
}
