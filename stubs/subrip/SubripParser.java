package subrip;

import subtitle.SubtitleParser;

/** Stand-in for media3's SubRip subtitle parser. */
public final class SubripParser implements SubtitleParser {
}
