package events;

import mediasource.PushPayload;

/** Stand-in for media3's MediaSourceEventListener.EventDispatcher: its window index and media period. */
public final class EventDispatcher {
    public final int windowIndex;
    public final PushPayload periodId;

    public EventDispatcher(int windowIndex, PushPayload periodId) {
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }
}
