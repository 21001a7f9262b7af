package mediasource;

/** Stand-in for media3's MediaSourceEventListener. */
public interface SourceEventListener {
    void onLoadEvent(int windowIndex, PushPayload periodId, LoadEvent event);
}
