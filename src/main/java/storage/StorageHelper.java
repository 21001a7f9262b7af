package storage;

import android.content.Context;

import app.database.support.DatabaseAccessor;
import provider.SharedStorage;
import sdk.SdkInstance;

/** The instance's core database, which the trigger evaluator and the rich-push stores share. */
public final class StorageHelper {
    private StorageHelper() {
    }

    public static DatabaseAccessor getAccessor(Context context, SdkInstance sdkInstance) {
        return SharedStorage.getRepository(context, sdkInstance).storage.databaseAccessor;
    }
}
