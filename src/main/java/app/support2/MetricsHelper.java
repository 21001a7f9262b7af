/*
 * Static one-line wrappers around Android platform calls. They read single timing values from a
 * FrameMetrics sample, fetch the UTC time zone, take the first locale of a LocaleList and mark an
 * accessibility node as not important. No method keeps state, and none depends on another.
 */
package app.support2;

import android.icu.util.TimeZone;
import android.os.LocaleList;
import android.view.FrameMetrics;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.Locale;

/**
 * Being abstract, the class is never instantiated itself, and its members are called statically.
 */
public abstract class MetricsHelper {
    public static long getUnknownDelayDuration(FrameMetrics metrics) {
        return metrics.getMetric(FrameMetrics.UNKNOWN_DELAY_DURATION);
    }

    public static long getInputHandlingDuration(FrameMetrics metrics) {
        return metrics.getMetric(FrameMetrics.INPUT_HANDLING_DURATION);
    }

    public static long getAnimationDuration(FrameMetrics metrics) {
        return metrics.getMetric(FrameMetrics.ANIMATION_DURATION);
    }

    public static long getLayoutMeasureDuration(FrameMetrics metrics) {
        return metrics.getMetric(FrameMetrics.LAYOUT_MEASURE_DURATION);
    }

    public static long getDrawDuration(FrameMetrics metrics) {
        return metrics.getMetric(FrameMetrics.DRAW_DURATION);
    }

    public static long getSyncDuration(FrameMetrics metrics) {
        return metrics.getMetric(FrameMetrics.SYNC_DURATION);
    }

    /**
     * Unlike the other getters, this returns a point in time rather than the length of a frame
     * stage.
     */
    public static long getIntendedVsyncTimestamp(FrameMetrics metrics) {
        return metrics.getMetric(FrameMetrics.INTENDED_VSYNC_TIMESTAMP);
    }

    public static TimeZone getUtcTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }

    public static Locale getPrimaryLocale(LocaleList list) {
        // Index 0 is the highest-priority entry of the list. The list must be non-null.
        return list.get(0);
    }

    public static void setNotImportantForAccessibility(AccessibilityNodeInfo info) {
        // The node is marked not important, so accessibility services may skip it.
        info.setImportantForAccessibility(false);
    }
}
