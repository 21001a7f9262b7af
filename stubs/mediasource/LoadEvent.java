package mediasource;

/** Stand-in for media3's LoadEventInfo: one load of media data. */
public final class LoadEvent {
}
