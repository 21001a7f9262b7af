package player;

/** Stand-in for media3's DecoderReuseEvaluation. */
public final class DecoderReuseInfo {
}
