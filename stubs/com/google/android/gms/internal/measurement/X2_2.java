// Stand-in for Play services measurement: a long config flag, at its default.
package com.google.android.gms.internal.measurement;

public final class X2_2 {
    public static final FlagValue a = new FlagValue("a", Long.valueOf(0L));
}
