// Stand-in for Play services measurement: long-valued config flags, at their defaults.
package com.google.android.gms.internal.measurement;

public final class U2_2 {
    public static final FlagValue b = new FlagValue("b", Long.valueOf(0L));
    public static final FlagValue i0 = new FlagValue("i0", Long.valueOf(0L));
    public static final FlagValue n0 = new FlagValue("n0", Long.valueOf(0L));
    public static final FlagValue h0 = new FlagValue("h0", Long.valueOf(0L));
    public static final FlagValue f0 = new FlagValue("f0", Long.valueOf(0L));
}
