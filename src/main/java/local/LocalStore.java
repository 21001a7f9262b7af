package local;

import android.content.Context;
import app.database.support.DatabaseAccessor;
import sdk.SdkInstance;

/** The rich-push module's local store: the instance's database (PUSH_REPOST_CAMPAIGNS). */
public final class LocalStore {
    public final DatabaseAccessor dbAdapter;

    public LocalStore(Context context, SdkInstance sdkInstance) {
        this.dbAdapter = new DatabaseAccessor(context, sdkInstance);
    }
}
