package datahandler;

import android.content.Context;
import app.core.repository.SdkRepository;
import provider.SharedStorage;
import sdk.SdkInstance;

/**
 * The data actions of an instance that the compliance flows start: deleting the user's stored data
 * and syncing the tracked data now.
 */
public final class DataHandler {
    public final Context context;
    public final SdkInstance sdkInstance;

    public DataHandler(Context context, SdkInstance sdkInstance) {
        this.context = context;
        this.sdkInstance = sdkInstance;
    }

    /** Deletes the user's stored session and in-app data (the repository reset clears the tracked data). */
    public void deleteData() {
        SdkRepository repository = SharedStorage.getRepository(context, sdkInstance);
        repository.clearUserSession();
        repository.clearInAppData();
    }

    /** Batches the tracked data and uploads it now; triggerPoint is the sync's trigger, or null. */
    public void sync(Context context, app.sync.log.SyncTriggerPoint triggerPoint) {
        SharedStorage.getReportsHandler(sdkInstance).batchAndSyncInteractionData(context, triggerPoint);
    }
}
