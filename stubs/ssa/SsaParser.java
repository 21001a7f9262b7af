package ssa;

import java.util.List;
import subtitle.SubtitleParser;

/** Stand-in for media3's SSA/ASS subtitle parser, set up with the format's initialization data. */
public final class SsaParser implements SubtitleParser {
    public final List<byte[]> initializationData;

    public SsaParser(List<byte[]> initializationData) {
        this.initializationData = initializationData;
    }
}
