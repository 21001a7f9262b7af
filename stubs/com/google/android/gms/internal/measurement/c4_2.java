// Stand-in for Play services measurement: a boolean flag, off by default.
package com.google.android.gms.internal.measurement;

public final class c4_2 {
    public static final FlagValue c = new FlagValue("c4_2", Boolean.FALSE);
    public static final FlagValue h = new FlagValue("h", Boolean.FALSE);
}
