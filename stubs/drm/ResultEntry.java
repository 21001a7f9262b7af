package drm;

import mediasource.PushPayload;

/** Stand-in for media3's DrmSessionEventListener.EventDispatcher: its window index and media period. */
public final class ResultEntry {
    public final int windowIndex;
    public final PushPayload periodId;

    public ResultEntry(int windowIndex, PushPayload periodId) {
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }
}
