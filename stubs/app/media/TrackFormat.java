// Stand-in for media3's Format: the audio fields a spatializer check reads.
package app.media;

public final class TrackFormat {
    public final String sampleMimeType;
    public final int channelCount;
    public final int sampleRate;

    public TrackFormat(String sampleMimeType, int channelCount, int sampleRate) {
        this.sampleMimeType = sampleMimeType;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
    }
}
