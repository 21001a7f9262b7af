package com.google.android.gms.internal.measurement;

import java.io.IOException;

/** Stand-in for Play services measurement's shaded protobuf-lite InvalidProtocolBufferException. */
public class i2_2 extends IOException {
    public i2_2(String message, int unused) {
        super(message);
    }
}
