package push.model;

import android.os.Bundle;

/**
 * Flags of a push payload. isTest: the push carries a test in-app campaign (moe_inapp or
 * moe_inapp_cid, the keys that start a test in-app session).
 */
public final class PayloadFlags {
    public final boolean isTest;

    public PayloadFlags(boolean isTest) {
        this.isTest = isTest;
    }

    public static PayloadFlags of(Bundle payload) {
        return new PayloadFlags(payload != null && (payload.containsKey("moe_inapp") || payload.containsKey("moe_inapp_cid")));
    }

    @Override
    public String toString() {
        return "PayloadFlags(isTest=" + isTest + ")";
    }
}
