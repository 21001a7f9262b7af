// Stand-in for Play services measurement: the holder of the A3_2 flags object (E.D.D).
package com.google.android.gms.internal.measurement;

public final class z3_2 {
    public static final z3_2 E = new z3_2();
    public final FlagsHolder D = new FlagsHolder(new A3_2());
}
