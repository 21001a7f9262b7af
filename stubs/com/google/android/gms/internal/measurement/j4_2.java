// Stand-in for Play services measurement: the holder of the k4 flags object (E.D.D).
package com.google.android.gms.internal.measurement;

public final class j4_2 {
    public static final j4_2 E = new j4_2();
    public final FlagsHolder D = new FlagsHolder(new k4());
}
