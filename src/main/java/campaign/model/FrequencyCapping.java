/*
 * Immutable capping settings (a maximum count, a minimum delay and a flag to ignore a global
 * delay) with value equality over all three; DeliveryControl holds one.
 */
package campaign.model;

public final class FrequencyCapping {
    public final boolean ignoreGlobalDelay;

    public final long maxCount;

    public final long minimumDelay;

    /**
     * The parameter order (maxCount, minimumDelay, ignoreGlobalDelay) differs from the field and
     * equals order. Positional callers must follow this signature, not the field list.
     */
    public FrequencyCapping(long maxCount, long minimumDelay, boolean ignoreGlobalDelay) {
        this.ignoreGlobalDelay = ignoreGlobalDelay;
        this.maxCount = maxCount;
        this.minimumDelay = minimumDelay;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof FrequencyCapping)) {
            return false;
        }
        FrequencyCapping frequencyCapping = (FrequencyCapping) obj;
        return this.ignoreGlobalDelay == frequencyCapping.ignoreGlobalDelay && this.maxCount == frequencyCapping.maxCount && this.minimumDelay == frequencyCapping.minimumDelay;
    }

    @Override
    public final int hashCode() {
        // Hashes in field order, starting from the flag: true gives 1231 * 31 = 38161. Each long
        // is then folded as (v ^ (v >>> 32)) and added before the next multiply by 31.
        int result = (this.ignoreGlobalDelay ? 1231 : 1237) * 31;
        long count = this.maxCount;
        int countHash = (result + ((int) (count ^ (count >>> 32)))) * 31;
        long delay = this.minimumDelay;
        return ((int) (delay ^ (delay >>> 32))) + countHash;
    }

    public final String toString() {
        return "FrequencyCapping(ignoreGlobalDelay=" + this.ignoreGlobalDelay + ", maxCount=" + this.maxCount + ", minimumDelay=" + this.minimumDelay + ')';
    }
}
