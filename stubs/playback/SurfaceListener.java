package playback;

import android.view.Surface;

/** Stand-in for a video plugin's surface listener (outside library): the player drawing into the surface. */
public final class SurfaceListener {
    public final VideoPlayer player;

    public SurfaceListener(VideoPlayer player) {
        this.player = player;
    }

    public interface VideoPlayer {
        void setVideoSurface(Surface surface);
    }
}
