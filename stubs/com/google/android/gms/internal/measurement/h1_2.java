// Stand-in for Play services measurement's filter-results proto (shrunk name): result and status
// bit words, dynamic filter timestamps and sequence-filter timestamps.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public final class h1_2 extends ProtoMessage {
    public List results = new ArrayList();
    public List status = new ArrayList();
    public List dynamicFilterTimestamps = new ArrayList();
    public List sequenceFilterTimestamps = new ArrayList();

    public static Y1_2 r() {
        return new Y1_2(new h1_2());
    }

    public static void y(h1_2 message, List words) {
        message.results = new ArrayList(words);
    }

    public static void A(h1_2 message, List words) {
        message.status = new ArrayList(words);
    }

    public static void x(h1_2 message, List timestamps) {
        message.dynamicFilterTimestamps = new ArrayList(timestamps);
    }

    public static void z(h1_2 message, List timestamps) {
        message.sequenceFilterTimestamps = new ArrayList(timestamps);
    }
}
