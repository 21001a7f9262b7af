package io.sentry.android.replay.capture;

import io.sentry.ReplayRecording;
import io.sentry.SentryReplayEvent;

/** Stand-in for Sentry replay's ReplaySegment.Created (shrunk name): a the replay event, b its recording. */
public final class k_2 {
    public final SentryReplayEvent a;
    public final ReplayRecording b;

    public k_2(SentryReplayEvent replay, ReplayRecording recording) {
        this.a = replay;
        this.b = recording;
    }
}
