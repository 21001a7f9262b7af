package seek;

import extractor.ExtractorInput;
import extractor.SeekMapping;

/** Stand-in for media3's Ogg seeker: reads toward a seek target and gives the stream's seek map. */
public interface Seeker {
    long read(ExtractorInput input);

    SeekMapping createSeekMap();

    void seekTo(long targetGranule);
}
