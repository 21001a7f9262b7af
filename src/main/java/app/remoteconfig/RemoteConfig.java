/*
 * Immutable holder of the remote settings: app enablement, module status, tracking, analytics,
 * push, logging, RTT, in-app and network configs, and a sync interval. The constructor only stores
 * its arguments, and withLogConfig builds a changed copy instead of mutating one. equals, hashCode
 * and toString each walk the ten fields in constructor order. Adding a field therefore means
 * updating the constructor, withLogConfig and all three of these methods together.
 */
package app.remoteconfig;

import app.config.AnalyticsConfig;
import app.config.DataTrackingConfig;
import app.config.LogConfig;
import app.config.PushConfig;
import app.config.RttConfig;
import app.resources.ResourceCloser;
import app.status.ModuleStatus;
import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfig {
    public final AnalyticsConfig analyticsConfig;
    public final DataTrackingConfig dataTrackingConfig;
    public final ResourceCloser inAppConfig;
    public final boolean isAppEnabled;
    public final LogConfig logConfig;
    public final ResourceCloser networkConfig;
    public final ModuleStatus moduleStatus;
    public final PushConfig pushConfig;
    public final RttConfig rttConfig;
    public final long syncInterval;

    public RemoteConfig(boolean isAppEnabled, ModuleStatus moduleStatus, DataTrackingConfig dataTrackingConfig, AnalyticsConfig analyticsConfig, PushConfig pushConfig, LogConfig logConfig, RttConfig rttConfig, ResourceCloser inAppConfig, ResourceCloser networkConfig, long syncInterval) {
        this.isAppEnabled = isAppEnabled;
        this.moduleStatus = moduleStatus;
        this.dataTrackingConfig = dataTrackingConfig;
        this.analyticsConfig = analyticsConfig;
        this.pushConfig = pushConfig;
        this.logConfig = logConfig;
        this.rttConfig = rttConfig;
        this.inAppConfig = inAppConfig;
        this.networkConfig = networkConfig;
        this.syncInterval = syncInterval;
    }

    // Copy of the given config with only the log config replaced.
    public static RemoteConfig withLogConfig(RemoteConfig remoteConfig, LogConfig logConfig) {
        // Arguments follow the constructor order exactly, with logConfig in the sixth slot.
        // Misplacing most of them would not type-check, but inAppConfig and networkConfig share a
        // type and could be swapped silently.
        return new RemoteConfig(remoteConfig.isAppEnabled, remoteConfig.moduleStatus, remoteConfig.dataTrackingConfig, remoteConfig.analyticsConfig, remoteConfig.pushConfig, logConfig, remoteConfig.rttConfig, remoteConfig.inAppConfig, remoteConfig.networkConfig, remoteConfig.syncInterval);
    }

    /**
     * Fields are compared in constructor order, and the first mismatch returns false;
     * Intrinsics.areEqual treats two nulls as equal, and the long interval is compared by value.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RemoteConfig)) {
            return false;
        }
        RemoteConfig that = (RemoteConfig) other;
        if (this.isAppEnabled != that.isAppEnabled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.moduleStatus, that.moduleStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dataTrackingConfig, that.dataTrackingConfig)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.analyticsConfig, that.analyticsConfig)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pushConfig, that.pushConfig)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logConfig, that.logConfig)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rttConfig, that.rttConfig)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.inAppConfig, that.inAppConfig)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.networkConfig, that.networkConfig)) {
            return false;
        }
        return this.syncInterval == that.syncInterval;
    }

    /**
     * Each step adds a field's hash to the running total and multiplies by 31, and the long
     * interval is folded by XOR of its high and low halves. For an interval of 604800000 the high
     * half is zero, so 604800000 is added unchanged. Each object field's hashCode() is called
     * directly, so a null field throws NullPointerException here even though equals accepts it.
     */
    public int hashCode() {
        // 1231 and 1237 are the Boolean.hashCode values for true and false.
        int hash1 = (this.isAppEnabled ? 1231 : 1237) * 31;
        int hash2 = (this.moduleStatus.hashCode() + hash1) * 31;
        int hash3 = (this.dataTrackingConfig.hashCode() + hash2) * 31;
        int hash4 = (this.analyticsConfig.hashCode() + hash3) * 31;
        int hash5 = (this.pushConfig.hashCode() + hash4) * 31;
        int hash6 = (this.logConfig.hashCode() + hash5) * 31;
        int hash7 = (this.rttConfig.hashCode() + hash6) * 31;
        int hash8 = (this.inAppConfig.hashCode() + hash7) * 31;
        int hash9 = (this.networkConfig.hashCode() + hash8) * 31;
        long interval = this.syncInterval;
        return hash9 + ((int) (interval ^ (interval >>> 32)));
    }

    /**
     * Fields are copied to locals and appended as name=value pairs in constructor order, giving
     * text such as RemoteConfig(isAppEnabled=true, moduleStatus=..., syncInterval=604800000).
     */
    public String toString() {
        boolean appEnabled = this.isAppEnabled;
        ModuleStatus moduleStatus = this.moduleStatus;
        DataTrackingConfig dataTrackingConfig = this.dataTrackingConfig;
        AnalyticsConfig analyticsConfig = this.analyticsConfig;
        PushConfig pushConfig = this.pushConfig;
        LogConfig logConfig = this.logConfig;
        RttConfig rttConfig = this.rttConfig;
        ResourceCloser inAppConfig = this.inAppConfig;
        ResourceCloser networkConfig = this.networkConfig;
        long interval = this.syncInterval;
        StringBuilder sb = new StringBuilder();
        sb.append("RemoteConfig(isAppEnabled=");
        sb.append(appEnabled);
        sb.append(", moduleStatus=");
        sb.append(moduleStatus);
        sb.append(", dataTrackingConfig=");
        sb.append(dataTrackingConfig);
        sb.append(", analyticsConfig=");
        sb.append(analyticsConfig);
        sb.append(", pushConfig=");
        sb.append(pushConfig);
        sb.append(", logConfig=");
        sb.append(logConfig);
        sb.append(", rttConfig=");
        sb.append(rttConfig);
        sb.append(", inAppConfig=");
        sb.append(inAppConfig);
        sb.append(", networkConfig=");
        sb.append(networkConfig);
        sb.append(", syncInterval=");
        sb.append(interval);
        sb.append(')');
        return sb.toString();
    }
}
