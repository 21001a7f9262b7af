package tx3g;

import java.util.List;
import subtitle.SubtitleParser;

/** Stand-in for media3's 3GPP timed-text subtitle parser, set up with the format's initialization data. */
public final class Tx3gParser implements SubtitleParser {
    public final List<byte[]> initializationData;

    public Tx3gParser(List<byte[]> initializationData) {
        this.initializationData = initializationData;
    }
}
