// Stand-in for Play services measurement's sequence-filter timestamps proto (shrunk name): filter index and timestamps.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public final class j1 extends ProtoMessage {
    public int index;
    public List timestamps = new ArrayList();

    public static Y1_2 q() {
        return new Y1_2(new j1());
    }

    public static void t(j1 message, int index) {
        message.index = index;
    }

    public static void s(j1 message, List timestamps) {
        message.timestamps = new ArrayList(timestamps);
    }
}
