// Stand-in for Play services measurement's dynamic-filter timestamp proto (shrunk name): filter index and timestamp.
package com.google.android.gms.internal.measurement;

public final class U0_2 extends ProtoMessage {
    public int index;
    public long timestamp;

    public static Y1_2 p() {
        return new Y1_2(new U0_2());
    }

    public static void r(U0_2 message, int index) {
        message.index = index;
    }

    public static void q(U0_2 message, long timestamp) {
        message.timestamp = timestamp;
    }
}
