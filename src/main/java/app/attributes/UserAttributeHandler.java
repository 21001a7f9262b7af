package app.attributes;

import android.content.Context;

import app.core.repository.SdkRepository;
import app.model.FilterOwner;
import model.TrackedEvent;
import app.richpush.RichPushUtils;
import entity.AttributeEntity;
import logging.GlobalLogger;
import org.json.JSONException;
import org.json.JSONObject;
import provider.SharedStorage;
import sdk.SdkInstance;

/**
 * Tracks the user's attributes: each one is cached (ATTRIBUTE_CACHE) and written as an
 * "EVENT_ACTION_USER_ATTRIBUTE" data point for the next report batch. The unique id
 * (USER_ATTRIBUTE_UNIQUE_ID) is also kept as the stored unique id; a change of it goes through the
 * UniqueIdChangeHandler.
 */
public final class UserAttributeHandler {
    public final SdkInstance sdkInstance;
    public final UniqueIdChangeHandler uniqueIdChangeHandler;

    public UserAttributeHandler(SdkInstance sdkInstance, UniqueIdChangeHandler uniqueIdChangeHandler) {
        this.sdkInstance = sdkInstance;
        this.uniqueIdChangeHandler = uniqueIdChangeHandler;
    }

    /** A unique id is a non-blank text or a number. */
    public static boolean isValidUniqueId(Object value) {
        if (value instanceof String) {
            return !((String) value).trim().isEmpty();
        }
        return value instanceof Number;
    }

    public void trackAttribute(Context context, FilterOwner attribute) {
        try {
            if (!RichPushUtils.shouldRequestPermission(context, sdkInstance)) {
                GlobalLogger.log(sdkInstance.logger, 2, null, null, new UserAttributeLogLambda(8, this), 6);
                return;
            }
            if (attribute.name == null || attribute.name.trim().isEmpty()) {
                GlobalLogger.log(sdkInstance.logger, 2, null, null, new UserAttributeLogLambda(9, this), 6);
                return;
            }
            if (app.media.MediaHelper.isEmptyAttribute(attribute)) {
                GlobalLogger.log(sdkInstance.logger, 2, null, null, new UserAttributeLogLambda(11, this), 6);
                return;
            }
            SdkRepository repository = SharedStorage.getRepository(context, sdkInstance);
            String value = String.valueOf(attribute.value);
            if ("USER_ATTRIBUTE_UNIQUE_ID".equals(attribute.name)) {
                String currentUniqueId = repository.storage.getUniqueId();
                if (currentUniqueId != null && !currentUniqueId.equals(value)) {
                    GlobalLogger.log(sdkInstance.logger, 0, null, null, () -> "Core_UserAttributeHandler processUserUniqueId(): Existing Id: " + currentUniqueId + ", New Id: " + value, 7);
                    // A changed id goes to the change handler, which batches the previous id's data
                    // first and writes the new id itself.
                    uniqueIdChangeHandler.onUniqueIdChanged(context, currentUniqueId, value);
                    repository.storeUserAttributeUniqueId(value);
                    return;
                }
                repository.storeUserAttributeUniqueId(value);
            } else {
                repository.storage.addOrUpdateAttribute(new AttributeEntity(System.currentTimeMillis(), attribute.name, value,
                        RichPushUtils.getValueType(attribute.value).name()));
            }
            writeAttribute(context, sdkInstance, attribute.name, attribute.value);
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new UserAttributeLogLambda(0, this), 4);
        }
    }

    /** Writes one user attribute as an "EVENT_ACTION_USER_ATTRIBUTE" data point. */
    static void writeAttribute(Context context, SdkInstance sdkInstance, String name, Object value) {
        try {
            RichPushUtils.writeEvent(context, new TrackedEvent("EVENT_ACTION_USER_ATTRIBUTE", new JSONObject().put(name, value)), sdkInstance);
        } catch (JSONException e) {
            GlobalLogger.log(sdkInstance.logger, 1, e, null, new UserAttributeLogLambda(0, sdkInstance), 4);
        }
    }
}
