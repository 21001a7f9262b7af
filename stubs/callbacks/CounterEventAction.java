package callbacks;

import analytics.EventTime;
import player.DecoderCounts;

/** Stand-in for media3's analytics listener-event lambda that reports decoder counters. */
public final class CounterEventAction {
    public final EventTime eventTime;
    public final DecoderCounts counts;
    public final int index;

    public CounterEventAction(EventTime eventTime, DecoderCounts counts, int index) {
        this.eventTime = eventTime;
        this.counts = counts;
        this.index = index;
    }
}
