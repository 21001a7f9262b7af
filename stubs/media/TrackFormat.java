package media;

/** Stand-in for media3's Format (a track's format): the fields that are read. */
public class TrackFormat {
    public String sampleMimeType;
    public int channelCount = -1;
    public int sampleRate = -1;
}
