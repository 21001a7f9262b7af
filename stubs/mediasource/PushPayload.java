package mediasource;

/** Stand-in for media3's MediaSource.MediaPeriodId (shrunk name): the id of one media period. */
public final class PushPayload {
    public final Object periodUid;

    public PushPayload(Object periodUid) {
        this.periodUid = periodUid;
    }
}
