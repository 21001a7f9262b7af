/*
 * Has no getSeekPoints, which media3's Unseekable answers with its start point.
 */
package extractor;

/** Stand-in for media3's SeekMap.Unseekable. */
public final class UnseekableMapping implements SeekMapping {
    public final long durationUs;

    public UnseekableMapping(long durationUs) {
        this.durationUs = durationUs;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public boolean isSeekable() {
        return false;
    }
}
