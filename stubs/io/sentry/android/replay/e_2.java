package io.sentry.android.replay;

import io.sentry.SentryReplayEvent;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for Sentry replay's LastSegmentData (shrunk name): a the recorder config, b the cache,
 * c the segment timestamp, d the segment id, e the duration, f the replay type, g the screen at
 * start, h the rrweb events.
 */
public final class e_2 {
    public final y_2 a;
    public final k_2 b;
    public final Date c;
    public final int d;
    public final long e;
    public final SentryReplayEvent.ReplayType f;
    public final String g;
    public final List<?> h;

    public e_2(y_2 config, k_2 cache, Date timestamp, int segmentId, long duration, SentryReplayEvent.ReplayType replayType, String screenAtStart, List<?> events) {
        this.a = config;
        this.b = cache;
        this.c = timestamp;
        this.d = segmentId;
        this.e = duration;
        this.f = replayType;
        this.g = screenAtStart;
        this.h = events;
    }
}
