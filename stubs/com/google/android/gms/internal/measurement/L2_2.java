// Stand-in for Play services measurement: a boolean flag, off by default.
package com.google.android.gms.internal.measurement;

public final class L2_2 {
    public static final FlagValue a = new FlagValue("L2_2", Boolean.FALSE);
}
