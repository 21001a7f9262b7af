package pip;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.tasks2.TaskRunner;

/**
 * The video player's picture-in-picture watcher: while the activity stays in picture-in-picture,
 * pipCheck re-posts itself on handler; when it leaves, the session is released and both cleared.
 */
public class PipController {
    public final Activity activity;
    public Handler handler;
    public TaskRunner pipCheck;

    public PipController(Activity activity) {
        this.activity = activity;
    }

    /** Starts the check for the given session on the main looper. */
    public void startPictureInPictureListener(PlaybackSession session) {
        handler = new Handler(Looper.getMainLooper());
        pipCheck = new TaskRunner(this, 9, session);
        handler.post(pipCheck);
    }
}
