package player;

import media.VideoDimensions;

/** Stand-in for media3's listener event that reports a new video size. */
public final class VideoSizeEvent {
    public final VideoDimensions videoSize;

    public VideoSizeEvent(VideoDimensions videoSize) {
        this.videoSize = videoSize;
    }
}
