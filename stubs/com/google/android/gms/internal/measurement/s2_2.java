package com.google.android.gms.internal.measurement;

/** Stand-in for Play services measurement's shaded protobuf-lite reflective message schema. */
public abstract class s2_2 implements z2_2 {
    /** Parses a group message up to its end tag; returns the position after it. */
    public abstract int t(Object message, byte[] data, int pos, int limit, int endGroupTag, O1_2 registers) throws java.io.IOException;
}
