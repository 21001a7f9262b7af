package app.storage;

import android.content.Context;
import app.database.support.DatabaseAccessor;
import sdk.SdkInstance;

/** The instance's database, where timer-push campaigns are kept for reposting (PUSH_REPOST_CAMPAIGNS). */
public final class RepostStorage {
    public final DatabaseAccessor dbAdapter;

    public RepostStorage(Context context, SdkInstance sdkInstance) {
        this.dbAdapter = new DatabaseAccessor(context, sdkInstance);
    }
}
