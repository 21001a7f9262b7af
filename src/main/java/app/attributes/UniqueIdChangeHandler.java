package app.attributes;

import android.content.Context;

import logging.GlobalLogger;
import provider.SharedStorage;
import sdk.SdkInstance;

/**
 * Handles a change of the user's unique id (alias): the data tracked so far belongs to the previous
 * id, so it is batched before the new id is tracked as the user's attribute.
 */
public final class UniqueIdChangeHandler {
    public final SdkInstance sdkInstance;

    public UniqueIdChangeHandler(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
    }

    public void onUniqueIdChanged(Context context, String currentUniqueId, String newUniqueId) {
        GlobalLogger.log(sdkInstance.logger, 0, null, null, () -> "Core_UniqueIdChangeHandler onUniqueIdChanged() : Current UID: " + currentUniqueId + ", Alias: " + newUniqueId, 7);
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new UserAttributeLogLambda(10, this), 7);
        SharedStorage.getReportsHandler(sdkInstance).batchData(context, false);
        UserAttributeHandler.writeAttribute(context, sdkInstance, "USER_ATTRIBUTE_UNIQUE_ID", newUniqueId);
    }
}
