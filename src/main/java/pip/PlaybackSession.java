package pip;

import android.support.v4.media.session.s_2;

/** The video player's media session while it plays in picture-in-picture. */
public class PlaybackSession {
    public s_2 mediaSession;

    public PlaybackSession(s_2 mediaSession) {
        this.mediaSession = mediaSession;
    }

    public void setActive(boolean active) {
        if (mediaSession != null) {
            mediaSession.setActive(active);
        }
    }
}
