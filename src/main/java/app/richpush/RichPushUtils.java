package app.richpush;

import android.content.Context;
import android.location.Location;

import app.debuglog.ContextHelper;
import app.errors.ErrorCategory;
import model.TrackedEvent;
import entity.DataPointEntity;
import kotlin.jvm.functions.Function0;
import logging.GlobalLogger;
import measurement.SdkLogger;
import model.DataType;
import org.json.JSONArray;
import org.json.JSONObject;
import provider.SharedStorage;
import sdk.SdkInstance;

import java.util.Date;

/** Core helpers of the tracking code: the tracking gate, value types, data-point writes, validation logs. */
public final class RichPushUtils {
    private RichPushUtils() {
    }

    /** Whether data may be tracked now: the SDK is enabled and its storage usable. */
    public static boolean shouldRequestPermission(Context context, SdkInstance sdkInstance) {
        return ContextHelper.isSdkEnabled(context, sdkInstance) && ContextHelper.isStorageEnabled(context, sdkInstance);
    }

    /** The data type an attribute value is stored with. */
    public static DataType getValueType(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) return DataType.INTEGER;
        if (value instanceof Long) return DataType.LONG;
        if (value instanceof Double) return DataType.DOUBLE;
        if (value instanceof Float) return DataType.FLOAT;
        if (value instanceof Boolean) return DataType.BOOLEAN;
        if (value instanceof Date) return DataType.TIMESTAMP;
        if (value instanceof Location || value instanceof app.geo.GeoLocation) return DataType.LOCATION;
        if (value instanceof JSONArray || (value != null && value.getClass().isArray())) return DataType.ARRAY;
        if (value instanceof JSONObject) return DataType.JSON;
        return DataType.STRING;
    }

    /**
     * Stores the event as a data point for the next report batch, unless the user opted out of
     * data tracking; the analytics session sees the event first (its last interaction). False when
     * nothing was stored. Storage errors are logged by the repository.
     */
    public static boolean writeEvent(Context context, TrackedEvent event, SdkInstance sdkInstance) {
        if (!ContextHelper.isDataTrackingEnabled(context, sdkInstance)) {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, () -> "Core_EventWriter writeEvent() : data tracking opted out, not storing " + event.name, 7);
            return false;
        }
        SharedStorage.getSessionHandler(context, sdkInstance).onEventTracked(event);
        return SharedStorage.getRepository(context, sdkInstance).insertDataPoint(new DataPointEntity(System.currentTimeMillis(), event.dataPoint)) != -1L;
    }

    /** Logs a failed integration check: the check's own log text, then the requirement it reports. */
    public static void logValidatedException(Function0 requirement, Function0 logMessage) {
        SdkLogger.log(0, null, null, logMessage, 7);
        SdkLogger.log(0, null, null, requirement, 7);
    }

    /** Logs an error found while validating input, at the level its category gives (a warning). */
    public static void logValidatedException(Throwable error, ErrorCategory category) {
        SdkLogger.log(category == ErrorCategory.WARNING ? 2 : 1, error, null, () -> "Core_Validation " + category + " : " + error.getMessage(), 4);
    }
}
