package app.storage;

import android.content.Context;
import app.database.support.DatabaseAccessor;
import sdk.SdkInstance;
import storage.StorageHelper;

/** The instance's database, where timer-push campaigns are kept for reposting (PUSH_REPOST_CAMPAIGNS). */
public final class RepostStorage {
    public final DatabaseAccessor dbAdapter;

    public RepostStorage(Context context, SdkInstance sdkInstance) {
        // The instance's core database accessor, shared so that one helper opens the file.
        this.dbAdapter = StorageHelper.getAccessor(context, sdkInstance);
    }
}
