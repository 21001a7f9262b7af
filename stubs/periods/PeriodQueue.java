package periods;

import com.google.common.collect.ImmutableList;
import mediasource.PushPayload;
import player.BitSetUtils;
import player.ServiceLogger;

/**
 * Stand-in for media3's MediaPeriodQueueTracker: the queue of media periods, the playing, reading
 * and current ones, and the timeline it last saw.
 */
public final class PeriodQueue {
    public Object queue = ImmutableList.of();
    public Object playingId;
    public Object readingId;
    public Object currentId;
    public Object periodInfo = new BitSetUtils();
    public Object timeline;

    /** The playing period when it is in the queue, else the queue's first one, else none. */
    public static PushPayload resolveCurrent(ServiceLogger player, ImmutableList queue, PushPayload playing, BitSetUtils period) {
        if (playing != null && queue.contains(playing)) {
            return playing;
        }
        return queue.isEmpty() ? null : (PushPayload) queue.get(0);
    }

    public void update(Object timeline) {
        this.timeline = timeline;
    }
}
