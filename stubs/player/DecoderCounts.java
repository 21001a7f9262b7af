package player;

/** Stand-in for media3's DecoderCounters. */
public final class DecoderCounts {
    public int decoderInitCount;
    public int renderedOutputBufferCount;
    public int droppedBufferCount;
}
