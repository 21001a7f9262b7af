package subtitle;

import media.MediaFormat;

/** Stand-in for media3's SubtitleParser.Factory. */
public interface SubtitleParserFactory {
    boolean supportsFormat(MediaFormat format);

    int getReplacementBehavior(MediaFormat format);

    SubtitleParser createParser(MediaFormat format);
}
