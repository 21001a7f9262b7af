/*
 * Pairs a campaign payload with the ScheduledFuture of its delayed task. Equality, hashing and the
 * text form are all derived from both fields.
 */
package app.inapp4;

import java.util.concurrent.ScheduledFuture;
import models.CampaignData;
import kotlin.jvm.internal.Intrinsics;

public final class DelayedInAppData {

    /**
     * Compared in equals with Intrinsics.areEqual, which treats two nulls as equal. hashCode,
     * however, requires this field to be non-null.
     */
    public final CampaignData payload;

    public final ScheduledFuture scheduledFuture;

    public DelayedInAppData(CampaignData payload, ScheduledFuture scheduledFuture) {
        this.payload = payload;
        this.scheduledFuture = scheduledFuture;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof DelayedInAppData)) {
            return false;
        }
        DelayedInAppData data = (DelayedInAppData) other;

        CampaignData payload = data.payload;

        // The payloads are checked first; the futures are compared only when the payloads match.
        if (!(Intrinsics.areEqual(this.payload, payload))) {

            return false;
        }
        if (!(Intrinsics.areEqual(this.scheduledFuture, data.scheduledFuture))) {

            return false;

        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier combination: a payload hash of 2 and a future hash of 5
        // give 2 * 31 + 5 = 67.
        int result = payload.hashCode() * 31;
        return scheduledFuture.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Both fields appear through their own toString, in declaration order.
        return "DelayedInAppData(payload=" + payload + ", scheduledFuture=" + scheduledFuture + ")";
    }
}
