package storage;

import android.content.Context;

import app.database.support.DatabaseAccessor;
import provider.SharedStorage;
import sdk.SdkInstance;

/** Where the trigger evaluator keeps its data: the instance's core database. */
public final class StorageHelper {
    private StorageHelper() {
    }

    public static DatabaseAccessor getAccessor(Context context, SdkInstance sdkInstance) {
        return SharedStorage.getRepository(context, sdkInstance).storage.databaseAccessor;
    }
}
