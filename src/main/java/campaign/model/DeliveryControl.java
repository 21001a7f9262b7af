/*
 * Immutable pair of a priority and a FrequencyCapping, compared field by field; CampaignMeta
 * includes it in its own equality and hash.
 */
package campaign.model;

import kotlin.jvm.internal.Intrinsics;

public final class DeliveryControl {
    public final long priority;

    public final FrequencyCapping frequencyCapping;

    public DeliveryControl(long priority, FrequencyCapping frequencyCapping) {
        this.priority = priority;
        this.frequencyCapping = frequencyCapping;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DeliveryControl)) {
            return false;
        }
        DeliveryControl deliveryControl = (DeliveryControl) obj;
        return this.priority == deliveryControl.priority && Intrinsics.areEqual(this.frequencyCapping, deliveryControl.frequencyCapping);
    }

    @Override
    public final int hashCode() {
        long priority = this.priority;
        // hashCode dereferences frequencyCapping, so it must be non-null for hashing even though
        // equals accepts null through Intrinsics.areEqual. A priority of 2 contributes 2 * 31 = 62
        // before the capping's hash is added.
        return this.frequencyCapping.hashCode() + (((int) (priority ^ (priority >>> 32))) * 31);
    }

    public final String toString() {
        return "DeliveryControl(priority=" + this.priority + ", frequencyCapping=" + this.frequencyCapping + ')';
    }
}
