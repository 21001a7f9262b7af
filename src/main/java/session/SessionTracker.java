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

    /** Batches the data of any previous session and starts a new one. */
    public void start(Context context) {
        SharedStorage.getSessionHandler(context, sdkInstance).batchPreviousDataAndCreateNewSession(context, null);
    }
}
