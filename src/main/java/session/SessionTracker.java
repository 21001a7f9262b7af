package session;

import android.content.Context;
import provider.SharedStorage;
import sdk.SdkInstance;

/** Starts an instance's analytics session when the SDK becomes ready to run. */
public final class SessionTracker {
    public final SdkInstance sdkInstance;

    public SessionTracker(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
    }

    /**
     * Keeps the restored session while it is alive; starts a new one (after batching the previous
     * session's data) when there is none or it expired.
     */
    public void start(Context context) {
        SharedStorage.getSessionHandler(context, sdkInstance).updateSessionIfRequired(context, null);
    }
}
