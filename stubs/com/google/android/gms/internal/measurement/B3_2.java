// Stand-in for Play services measurement: a boolean config flag, at its default.
package com.google.android.gms.internal.measurement;

public final class B3_2 {
    public static final FlagValue a = new FlagValue("a", Boolean.FALSE);
}
