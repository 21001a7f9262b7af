// Stand-in for Play services measurement: a boolean flag, off by default.
package com.google.android.gms.internal.measurement;

public final class i4_2 {
    public static final FlagValue a = new FlagValue("i4_2", Boolean.FALSE);
}
