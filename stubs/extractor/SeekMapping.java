package extractor;

/** Stand-in for media3's SeekMap. */
public interface SeekMapping {
    long getDurationUs();

    boolean isSeekable();
}
