package analytics;

/** Stand-in for media3's AnalyticsListener.EventTime. */
public final class EventTime {
    /**
     * Only two of media3's fields.
     */
    public final long realtimeMs;
    public final Object mediaPeriodId;

    public EventTime(long realtimeMs, Object mediaPeriodId) {
        this.realtimeMs = realtimeMs;
        this.mediaPeriodId = mediaPeriodId;
    }
}
