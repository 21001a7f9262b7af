// Stand-in for Play services measurement: the holder of the r3_2 flags object (E.D.D).
package com.google.android.gms.internal.measurement;

public final class q3_2 {
    public static final q3_2 E = new q3_2();
    public final FlagsHolder D = new FlagsHolder(new r3_2());
}
