/*
 * Builds a new RemoteConfig with fixed fallback values on each call. The app is enabled, the
 * condition evaluator is off, and new HashSet instances are created every time rather than reused.
 */
package app.remoteconfig;

import app.config.AnalyticsConfig;
import app.config.DataTrackingConfig;
import app.config.LogConfig;
import app.config.PushConfig;
import kotlin.collections.SetsKt;
import app.config.RttConfig;
import app.resources.ResourceCloser;
import app.status.ModuleStatus;

import java.util.HashSet;
import java.util.Set;

public abstract class RemoteConfigDefaults {
    /**
     * This set is shared across calls, so defaultConfig() copies it into a new HashSet rather than
     * passing it directly.
     */
    public static final Set notificationReceivedEvents = a.a_2.K("NOTIFICATION_RECEIVED_MOE");

    public static final RemoteConfig defaultConfig() {
        ModuleStatus moduleStatus = new ModuleStatus(true, false, new KmmModuleStatus(false));
        return new RemoteConfig(true, moduleStatus, new DataTrackingConfig(1800000L, 60L, 30, new HashSet(), new HashSet(notificationReceivedEvents), 43200L, new HashSet(), new HashSet(), true, new HashSet(), 43200L, 1000, false, 3L, SetsKt.emptySet()), new AnalyticsConfig(1800000L, new HashSet()), new PushConfig(SetsKt.emptySet()), new LogConfig(0, false), new RttConfig(), new ResourceCloser(true), new ResourceCloser(false), 604800000L);
    }
}
