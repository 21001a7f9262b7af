package app.event;

import android.net.Uri;
import android.view.InputEvent;

/**
 * Stand-in for the ad-measurement futures wrapper of androidx privacy-sandbox ads (shrunk name):
 * delegate = the measurement manager its calls go to. No ad services run here.
 */
public class ResponseCallback {
    /** The measurement manager: API status, source and trigger registration. */
    public abstract static class Delegate {
        public abstract int fetchStatus();

        public abstract void submit(Uri uri);

        public abstract void submitWithEvent(Uri uri, InputEvent inputEvent);
    }

    public final Delegate delegate;

    public ResponseCallback(Delegate delegate) {
        this.delegate = delegate;
    }
}
