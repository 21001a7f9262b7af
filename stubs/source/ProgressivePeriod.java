package source;

import extractor.SeekMapping;
import metadata.StreamHeaders;

/** Stand-in for media3's ProgressiveMediaPeriod: the seek-map state that setSeekMap fills in. */
public class ProgressivePeriod {
    public StreamHeaders streamHeaders;
    public SeekMapping seekMapping;
    public long durationUs;
    public boolean lengthKnown;
    public boolean live;
    public int dataType = 1;
    public boolean prepared;
    public SourceInfoListener listener;

    public void finishPreparing() {
        prepared = true;
    }
}
