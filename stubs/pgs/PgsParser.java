package pgs;

import subtitle.SubtitleParser;

/** Stand-in for media3's PGS subtitle parser (shrunk constructor: kind). */
public final class PgsParser implements SubtitleParser {
    public final int kind;

    public PgsParser(int kind) {
        this.kind = kind;
    }
}
