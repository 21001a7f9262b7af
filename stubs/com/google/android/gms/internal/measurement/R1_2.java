package com.google.android.gms.internal.measurement;

import java.util.Arrays;

/** Stand-in for Play services measurement's shaded protobuf-lite immutable byte string. */
public final class R1_2 {
    public static final R1_2 F = new R1_2(new byte[0]);

    private final byte[] bytes;

    private R1_2(byte[] bytes) {
        this.bytes = bytes;
    }

    /** A copy of {@code length} bytes from {@code offset}. */
    public static R1_2 g(byte[] source, int offset, int length) {
        return new R1_2(Arrays.copyOfRange(source, offset, offset + length));
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof R1_2 && Arrays.equals(bytes, ((R1_2) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
