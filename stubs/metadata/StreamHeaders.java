package metadata;

/** Stand-in for media3's IcyHeaders (stream metadata headers). */
public final class StreamHeaders {
}
