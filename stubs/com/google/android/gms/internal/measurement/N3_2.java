// Stand-in for Play services measurement: a boolean flag, off by default.
package com.google.android.gms.internal.measurement;

public final class N3_2 {
    public static final FlagValue a = new FlagValue("N3_2", Boolean.FALSE);
}
