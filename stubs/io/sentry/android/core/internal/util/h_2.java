package io.sentry.android.core.internal.util;

import android.view.PixelCopy;
import io.sentry.SentryLevel;
import io.sentry.android.replay.x_2;

/**
 * Stand-in for a shrunk Sentry Android callback: the PixelCopy result of the replay screenshot
 * recorder (owner), for the copied view. A successful copy marks the capture successful and
 * hands the bitmap to the recorder's callback.
 */
public final class h_2 implements PixelCopy.OnPixelCopyFinishedListener {
    public final Object owner;
    public final int kind;
    public final Object view;

    public h_2(Object owner, int kind, Object view) {
        this.owner = owner;
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void onPixelCopyFinished(int copyResult) {
        x_2 recorder = (x_2) owner;
        if (copyResult != PixelCopy.SUCCESS) {
            recorder.E.getLogger().log(SentryLevel.INFO, "Failed to capture replay recording: %d", copyResult);
            recorder.Q.set(false);
            return;
        }
        recorder.Q.set(true);
        recorder.O.set(false);
        recorder.H.t(recorder.L);
    }
}
