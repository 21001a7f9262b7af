package player;

import analytics.AnalyticsHub;
import android.view.Surface;
import media.TrackFormat;

/** Stand-in for media3's ExoPlayerImpl: its analytics collector, video format, listeners and surface. */
public class ExperimentFlags {
    public final AnalyticsHub analytics = new AnalyticsHub();
    public final ListenerQueue listeners = new ListenerQueue();
    public TrackFormat videoFormat;
    public Surface videoSurface;

    public void setVideoSurface(Surface surface) {
        this.videoSurface = surface;
    }
}
