package resolution;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for Play services' connection-resolution helper: the pending failed result it waits to
 * resolve, and the API manager whose handler is told when resolution ends.
 */
public final class ResolutionHelper {
    public final AtomicReference<Object> pendingResult = new AtomicReference<>();
    public final ApiManager apiManager;

    public ResolutionHelper(ApiManager apiManager) {
        this.apiManager = apiManager;
    }

    /** The API manager as the helper sees it: its message handler. */
    public static final class ApiManager {
        public final Handler handler;

        public ApiManager(Handler handler) {
            this.handler = handler;
        }

        public ApiManager() {
            this(new Handler(Looper.getMainLooper()));
        }
    }
}
