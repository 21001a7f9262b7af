package media;

/**
 * Stand-in for a shrunk media3 class with two roles: as an audio sink listener it is told when an
 * audio track has been released (the last released config is kept); built with kind 11 it is the
 * MP4 WebVTT subtitle parser.
 */
public class TrackListener implements subtitle.SubtitleParser {
    public final int kind;
    public volatile Object lastReleasedConfig;

    public TrackListener(int kind) {
        this.kind = kind;
    }

    public void onAudioTrackReleased(Object audioTrackConfig) {
        lastReleasedConfig = audioTrackConfig;
    }
}
