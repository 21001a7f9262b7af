// Stand-in for Play services measurement: boolean config flags, at their defaults.
package com.google.android.gms.internal.measurement;

public final class K3_2 {
    public static final FlagValue c = new FlagValue("c", Boolean.FALSE);
    public static final FlagValue g = new FlagValue("g", Boolean.FALSE);
    public static final FlagValue f = new FlagValue("f", Boolean.FALSE);
}
