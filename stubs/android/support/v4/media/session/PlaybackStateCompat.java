package android.support.v4.media.session;

import android.os.Bundle;
import java.util.List;

/** Stand-in for androidx.media's PlaybackStateCompat: the playback state a media session publishes. */
public final class PlaybackStateCompat {
    public final int state;
    public final long position;
    public final long bufferedPosition;
    public final float speed;
    public final long actions;
    public final int errorCode;
    public final CharSequence errorMessage;
    public final long updateTime;
    public final List<CustomAction> customActions;
    public final long activeItemId;
    public final Bundle extras;

    public PlaybackStateCompat(int state, long position, long bufferedPosition, float speed, long actions, int errorCode,
            CharSequence errorMessage, long updateTime, List<CustomAction> customActions, long activeItemId, Bundle extras) {
        this.state = state;
        this.position = position;
        this.bufferedPosition = bufferedPosition;
        this.speed = speed;
        this.actions = actions;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.updateTime = updateTime;
        this.customActions = customActions;
        this.activeItemId = activeItemId;
        this.extras = extras;
    }

    /** A custom action of the session. */
    public static final class CustomAction {
        /**
         * Only the action; the support library's CustomAction also holds a name, an icon and
         * extras.
         */
        public final String action;

        public CustomAction(String action) {
            this.action = action;
        }
    }
}
