package source;

/** Stand-in for media3's ProgressiveMediaPeriod.Listener. */
public interface SourceInfoListener {
    void onSourceInfoRefreshed(long durationUs, boolean isSeekable, boolean isLive);
}
