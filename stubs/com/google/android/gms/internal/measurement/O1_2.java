package com.google.android.gms.internal.measurement;

/**
 * Stand-in for Play services measurement's shaded protobuf-lite decoder registers: the value
 * slots a wire decoder fills (int, long, object) and the nesting depth.
 */
public final class O1_2 {
    public int a;
    public long b;
    public Object c;
    public int d;
}
