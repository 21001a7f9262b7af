package com.google.android.gms.internal.measurement;

/** Stand-in for Play services measurement's shaded protobuf-lite message schema. */
public interface z2_2 {
    /** makeImmutable */
    void a(Object message);

    /** newInstance */
    Object b();

    /** mergeFrom the bytes [pos, end) */
    void h(Object message, byte[] data, int pos, int end, O1_2 registers) throws java.io.IOException;
}
