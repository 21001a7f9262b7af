/*
 * Value object describing one sync: its interval, a type string, the trigger point and a map of
 * extras. equals, hashCode and toString are field-wise.
 */
package app.meta;

import app.sync.log.SyncTriggerPoint;

import kotlin.jvm.internal.Intrinsics;

import text.LogMessageBuilder;

import java.util.Map;

public final class SyncMeta {

    public final long syncInterval;

    public final String syncType;

    public final SyncTriggerPoint triggerPoint;

    public final Map extras;

    public SyncMeta(long syncInterval, String syncType, SyncTriggerPoint triggerPoint, Map extras) {
        // Only extras is null-checked. syncType may be null, and triggerPoint is unchecked even
        // though hashCode dereferences it.
        Intrinsics.checkNotNullParameter(extras, "extras");
        this.syncInterval = syncInterval;
        this.syncType = syncType;
        this.triggerPoint = triggerPoint;
        this.extras = extras;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SyncMeta)) {
            return false;
        }
        SyncMeta syncMeta = (SyncMeta) obj;
        if (this.syncInterval != syncMeta.syncInterval) {
            return false;
        }
        if (!Intrinsics.areEqual(this.syncType, syncMeta.syncType)) {
            return false;
        }
        // Trigger points are compared with !=, so equality needs the same instance, not merely
        // equal contents.
        if (this.triggerPoint != syncMeta.triggerPoint) {
            return false;
        }
        return Intrinsics.areEqual(this.extras, syncMeta.extras);
    }

    @Override
    public final int hashCode() {
        long interval = this.syncInterval;
        // The long interval is folded to an int by XOR of its high and low halves, as
        // Long.hashCode does. For example, interval 5 gives 5, so 155 goes with syncType to
        // LogMessageBuilder.hashWith; triggerPoint and extras are then folded in with multiplier
        // 31.
        return this.extras.hashCode() + ((this.triggerPoint.hashCode() + LogMessageBuilder.hashWith(((int) (interval ^ (interval >>> 32))) * 31, this.syncType, 31)) * 31);
    }

    @Override
    public final String toString() {
        return "SyncMeta(syncInterval=" + this.syncInterval + ", syncType=" + this.syncType + ", triggerPoint=" + this.triggerPoint + ", extras=" + this.extras + ')';
    }
}
