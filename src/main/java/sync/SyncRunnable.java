/*
 * When run, it hands its stored context to the in-app utilities' push token refresh, so it can be
 * posted to an executor as a retry.
 */
package sync;

import android.content.Context;
import app.inapp.InAppUtilsKt;

/** Kind 4: the retry of a push token fetch. */
public final class SyncRunnable implements Runnable {
    public final Context context;
    public final int kind;

    public SyncRunnable(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        InAppUtilsKt.refreshPushToken(context);
    }
}
