package local;

import android.content.Context;
import app.database.support.DatabaseAccessor;
import sdk.SdkInstance;
import storage.StorageHelper;

/** The rich-push module's local store: the instance's database (PUSH_REPOST_CAMPAIGNS). */
public final class LocalStore {
    public final DatabaseAccessor dbAdapter;

    public LocalStore(Context context, SdkInstance sdkInstance) {
        // The instance's core database accessor, shared so that one helper opens the file.
        this.dbAdapter = StorageHelper.getAccessor(context, sdkInstance);
    }
}
