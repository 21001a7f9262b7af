package analytics;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for media3's DefaultAnalyticsCollector: builds event times and records sent events. */
public class AnalyticsHub {
    public final PeriodTracker periodTracker = new PeriodTracker();
    public final List<Object[]> sent = new ArrayList<>();

    public EventTime eventTimeFor(Object mediaPeriodId) {
        return new EventTime(android.os.SystemClock.elapsedRealtime(), mediaPeriodId);
    }

    public EventTime currentEventTime() {
        return eventTimeFor(periodTracker.readingPeriod);
    }

    /**
     * Only records the call; media3 also notifies its listeners.
     */
    public void sendEvent(EventTime eventTime, int eventFlag, Object action) {
        sent.add(new Object[]{eventTime, eventFlag, action});
    }
}
