/*
 * Immutable pair of display Rules and a delay, with value equality over both; CampaignMeta folds
 * it into its own equals and hashCode.
 */
package campaign.model;

import kotlin.jvm.internal.Intrinsics;

public final class DisplayControl {
    public final Rules rules;

    public final long delay;

    public DisplayControl(Rules rules, long delay) {
        this.rules = rules;
        this.delay = delay;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DisplayControl)) {
            return false;
        }
        DisplayControl displayControl = (DisplayControl) obj;
        return Intrinsics.areEqual(this.rules, displayControl.rules) && this.delay == displayControl.delay;
    }

    @Override
    public final int hashCode() {
        // rules is dereferenced here, so it must be non-null for hashing. A delay of 5 adds 5 to
        // rules.hashCode() * 31.
        int rulesHash = this.rules.hashCode() * 31;
        long delay = this.delay;
        return ((int) (delay ^ (delay >>> 32))) + rulesHash;
    }

    public final String toString() {
        return "DisplayControl(rules=" + this.rules + ", delay=" + this.delay + ')';
    }
}
