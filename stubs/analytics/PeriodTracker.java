package analytics;

/** Stand-in for media3's MediaPeriodQueueTracker: the period being read. */
public final class PeriodTracker {
    public Object readingPeriod;
}
