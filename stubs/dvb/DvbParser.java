package dvb;

import java.util.List;
import subtitle.SubtitleParser;

/** Stand-in for media3's DVB subtitle parser, set up with the format's initialization data. */
public final class DvbParser implements SubtitleParser {
    public final List<byte[]> initializationData;

    public DvbParser(List<byte[]> initializationData) {
        this.initializationData = initializationData;
    }
}
