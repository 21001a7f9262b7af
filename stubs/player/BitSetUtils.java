package player;

/** Stand-in for media3's Timeline.Period (the period scratch object of the queue tracker). */
public final class BitSetUtils {
}
