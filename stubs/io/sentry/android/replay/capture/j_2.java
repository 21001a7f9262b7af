package io.sentry.android.replay.capture;

import io.sentry.IScopes;
import io.sentry.ReplayRecording;
import io.sentry.SentryOptions;
import io.sentry.SentryReplayEvent;
import io.sentry.protocol.SentryId;
import io.sentry.rrweb.RRWebEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for Sentry replay's CaptureStrategy.createSegment (shrunk name): a builds the replay
 * event and recording of one segment, or returns null when the cache holds no frame for it. The
 * stand-in encodes no video.
 */
public final class j_2 {
    private j_2() {
    }

    public static Object a(IScopes scopes, SentryOptions options, long duration, Date segmentTimestamp, SentryId replayId,
            int segmentId, int height, int width, SentryReplayEvent.ReplayType replayType, io.sentry.android.replay.k_2 cache,
            int frameRate, int bitRate, String screenAtStart, List<?> breadcrumbs, List<?> events) {
        if (cache == null || cache.J.isEmpty()) {
            return null;
        }
        SentryReplayEvent replay = new SentryReplayEvent();
        replay.setReplayId(replayId);
        replay.setSegmentId(segmentId);
        replay.setTimestamp(new Date(segmentTimestamp.getTime() + duration));
        replay.setReplayStartTimestamp(segmentTimestamp);
        replay.setReplayType(replayType);
        ReplayRecording recording = new ReplayRecording();
        recording.setSegmentId(segmentId);
        List<RRWebEvent> payload = new ArrayList<>();
        for (Object event : events) {
            payload.add((RRWebEvent) event);
        }
        recording.setPayload(payload);
        return new k_2(replay, recording);
    }
}
