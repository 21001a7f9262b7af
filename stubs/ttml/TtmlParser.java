package ttml;

import subtitle.SubtitleParser;

/** Stand-in for media3's TTML subtitle parser. */
public final class TtmlParser implements SubtitleParser {
}
