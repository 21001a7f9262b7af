// Stand-in for Play services measurement: a boolean flag, off by default.
package com.google.android.gms.internal.measurement;

public final class p3_2 {
    public static final FlagValue a = new FlagValue("p3_2", Boolean.FALSE);
}
