package video;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import java.util.concurrent.CopyOnWriteArrayList;
import playback.SurfaceListener;

/** Stand-in for a video plugin's surface holder (outside library): its surface, texture and the listeners using them. */
public class SurfaceOwner {
    public volatile Surface surface;
    public volatile SurfaceTexture surfaceTexture;
    public final CopyOnWriteArrayList<SurfaceListener> listeners = new CopyOnWriteArrayList<>();
}
