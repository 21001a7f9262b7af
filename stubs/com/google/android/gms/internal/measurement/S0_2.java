// Stand-in for Play services measurement's audience-result proto (shrunk name): audience id, new
// audience flag, current and previous results.
package com.google.android.gms.internal.measurement;

public final class S0_2 extends ProtoMessage {
    public int audienceId;
    public boolean newAudience;
    public h1_2 currentData;
    public h1_2 previousData;

    public static Y1_2 o() {
        return new Y1_2(new S0_2());
    }

    public static void r(S0_2 message, int audienceId) {
        message.audienceId = audienceId;
    }

    public static void t(S0_2 message, boolean newAudience) {
        message.newAudience = newAudience;
    }

    public static void u(S0_2 message, h1_2 previous) {
        message.previousData = previous;
    }

    public static void s(S0_2 message, h1_2 current) {
        message.currentData = current;
    }
}
