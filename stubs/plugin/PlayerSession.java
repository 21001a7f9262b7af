package plugin;

import android.os.Handler;
import android.support.v4.media.session.PlaybackStateCompat;

/**
 * Stand-in for a Flutter media plugin's session (outside library): its player, media session,
 * handler and the progress task that republishes the playback state.
 */
public class PlayerSession {
    public volatile Player player;
    public volatile MediaSession mediaSession;
    public volatile Handler handler;
    public volatile Runnable progressTask;

    public interface Player {
        boolean isPlaying();

        long getCurrentPosition();
    }

    /** The media session: h = setPlaybackState. */
    public interface MediaSession {
        void h(PlaybackStateCompat state);
    }
}
