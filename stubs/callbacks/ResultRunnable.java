package callbacks;

import audio.ResultHandler;
import media.TrackListener;

/** Stand-in for media3's listener-call lambda (kind 23: audio track released). */
public final class ResultRunnable implements Runnable {
    public final TrackListener listener;
    public final int kind;
    public final ResultHandler config;

    public ResultRunnable(TrackListener listener, int kind, ResultHandler config) {
        this.listener = listener;
        this.kind = kind;
        this.config = config;
    }

    @Override
    public void run() {
        listener.onAudioTrackReleased(config);
    }
}
