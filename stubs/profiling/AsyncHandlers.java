/*
 * Wraps Handler.createAsync for looper.
 */
package profiling;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for androidx.profileinstaller's Handler.createAsync wrapper. */
public final class AsyncHandlers {
    private AsyncHandlers() {
    }

    public static Handler create(Looper looper) {
        return Handler.createAsync(looper);
    }
}
