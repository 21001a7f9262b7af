package subtitle;

/** Stand-in for media3's SubtitleParser: a parser for one subtitle format. */
public interface SubtitleParser {
}
