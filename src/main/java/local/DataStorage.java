package local;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;

import app.configmodel.EncryptionConfig;
import app.database.support.DatabaseAccessor;
import app.debuglog.ContextHelper;
import app.network.model.BaseRequest;
import app.platform.PlatformInfo;

import clause.WhereClause;

import conditions.LoggingMessageSupplier;

import core.model.SdkStatus;
import core.rest.NetworkDataEncryptionKey;

import device.DevicePreferences;
import device.IdentifierTrackingPreference;

import entity.AttributeEntity;
import entity.DataPointEntity;

import io.sentry.h1_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import logging.GlobalLogger;

import model.DataBatch;

import org.json.JSONObject;

import prefs.PrefsStore;

import query.QueryParams;

import remote.PushTokens;

import sdk.SdkInstance;

import storagelogs.DataCountLog;

/**
 * The core's local storage for one SDK instance: its preferences, the KEY_VALUE_STORE table and
 * the tables of tracked data (data points, report batches, attributes). Reads that fail are
 * logged and give an empty or default result; nothing here throws to the caller.
 */
public final class DataStorage {
    /** How many rows one read of data points or batches returns at most. */
    public static final int BATCH_SIZE = 100;

    public final Context context;
    public final SdkInstance sdkInstance;
    public final DatabaseAccessor databaseAccessor;
    public final PrefsStore storageProvider;
    public final ContentValuesConverter contentValuesConverter;

    private final Object userIdLock = new Object();

    public DataStorage(Context context, SdkInstance sdkInstance) {
        this.context = context;
        this.sdkInstance = sdkInstance;
        this.databaseAccessor = new DatabaseAccessor(context, sdkInstance);
        this.storageProvider = new PrefsStore(context, sdkInstance, databaseAccessor);
        this.contentValuesConverter = new ContentValuesConverter(context, sdkInstance);
    }

    /** The stored feature status ({"isSdkEnabled":...}); enabled when none is stored. */
    public SdkStatus getSdkStatus() {
        String status = storageProvider.preferences.getString("feature_status", null);
        if (status == null || status.trim().isEmpty()) {
            return new SdkStatus(true);
        }
        try {
            return new SdkStatus(new JSONObject(status).optBoolean("isSdkEnabled", true));
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new DataCountLog(this, 10), 4);
            return new SdkStatus(true);
        }
    }

    /**
     * Whether data may be written and sent: the workspace is enabled in the remote config and the
     * SDK is not disabled by the stored feature status.
     */
    public boolean isStorageEnabled() {
        return sdkInstance.remoteConfig.isAppEnabled && getSdkStatus().isEnabled;
    }

    /** The fields every request carries: app id, default query params, this install's id, platform, payload key. */
    public BaseRequest getBaseRequest() {
        EncryptionConfig encryption = sdkInstance.initConfig.networkConfig.encryption;
        boolean testEnvironment = sdkInstance.initConfig.environment.debug;
        NetworkDataEncryptionKey key = encryption.enabled
                ? new NetworkDataEncryptionKey(true, testEnvironment ? encryption.secondaryKey : encryption.primaryKey, testEnvironment ? "2" : "1", 0)
                : new NetworkDataEncryptionKey(false, "", "", 12);
        return new BaseRequest(sdkInstance.initConfig.appId, ContextHelper.defaultParams(context, sdkInstance), getCurrentUserId(),
                new PlatformInfo("ANDROID", Build.VERSION.RELEASE), key, 0);
    }

    /** The stored FCM and Mi push tokens; "" for one not stored. */
    public PushTokens getPushTokens() {
        return new PushTokens(storageProvider.preferences.getString("registration_id", ""),
                storageProvider.preferences.getString("mi_push_token", ""));
    }

    public DevicePreferences getDevicePreferences() {
        return new DevicePreferences(storageProvider.preferences.getBoolean("data_tracking_opt_out", false));
    }

    /**
     * GAID tracking from "is_gaid_tracking_enabled"; Android-id and DRM-id tracking from the JSON
     * in "device_identifier_tracking_preference". All are off unless stored as on.
     */
    public IdentifierTrackingPreference getIdentifierTrackingPreference() {
        boolean gaid = storageProvider.preferences.getBoolean("is_gaid_tracking_enabled", false);
        boolean androidId = false;
        boolean drmId = false;
        String stored = storageProvider.preferences.getString("device_identifier_tracking_preference", null);
        if (stored != null && !stored.trim().isEmpty()) {
            try {
                JSONObject json = new JSONObject(stored);
                androidId = json.optBoolean("isAndroidIdTrackingEnabled", false);
                drmId = json.optBoolean("isDrmIdTrackingEnabled", false);
            } catch (Throwable t) {
                GlobalLogger.log(sdkInstance.logger, 1, t, null, new DataCountLog(this, 11), 4);
            }
        }
        return new IdentifierTrackingPreference(gaid, androidId, drmId);
    }

    /** The advertising id last synced ("" when none). */
    public String getGaid() {
        return storageProvider.preferences.getString("PREF_KEY_MOE_GAID", "");
    }

    /** The SDK's id for this install and user ("APP_UUID"), made and stored on first use. */
    public String getCurrentUserId() {
        String userId = storageProvider.preferences.getString("APP_UUID", null);
        if (userId != null && !userId.trim().isEmpty()) {
            return userId;
        }
        synchronized (userIdLock) {
            userId = storageProvider.preferences.getString("APP_UUID", null);
            if (userId == null || userId.trim().isEmpty()) {
                userId = UUID.randomUUID().toString();
                storageProvider.preferences.putString("APP_UUID", userId);
            }
            return userId;
        }
    }

    /** The unique id the app set for the user, from the attribute cache or the preferences; null when none. */
    public String getUniqueId() {
        AttributeEntity cached = getCachedAttribute("USER_ATTRIBUTE_UNIQUE_ID");
        if (cached != null && cached.value != null) {
            return cached.value;
        }
        return storageProvider.preferences.getString("user_attribute_unique_id", null);
    }

    /** Caches the unique id as an attribute and keeps a copy in the preferences. */
    public void saveUniqueId(AttributeEntity attribute) {
        addOrUpdateAttribute(attribute);
        storageProvider.preferences.putString("user_attribute_unique_id", attribute.value);
    }

    public SdkIdentifiers getSdkIdentifiers() {
        return new SdkIdentifiers(getUniqueId(), storageProvider.preferences.getString("segment_anonymous_id", null), getCurrentUserId());
    }

    /** When this device was registered for verification (ms; 0 when never). */
    public long getVerificationRegistrationTime() {
        return storageProvider.preferences.getLong("verification_registration_time", 0L);
    }

    /** The user identities the app set (pref "core_user_identifiers"); null when none are stored. */
    public Map<String, String> getIdentities() {
        String stored = storageProvider.preferences.getString("core_user_identifiers", null);
        if (stored == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(stored);
            Map<String, String> identities = new LinkedHashMap<>();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                identities.put(key, json.getString(key));
            }
            return identities;
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new DataCountLog(this, 9), 4);
            return null;
        }
    }

    /** Writes the attribute into ATTRIBUTE_CACHE, replacing the row of the same name. */
    public void addOrUpdateAttribute(AttributeEntity attribute) {
        try {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new LoggingMessageSupplier(this, 4, attribute), 7);
            ContentValues values = contentValuesConverter.attributeToContentValues(attribute);
            if (getCachedAttribute(attribute.name) != null) {
                databaseAccessor.database.update("ATTRIBUTE_CACHE", values, new WhereClause("name = ?", new String[]{attribute.name}));
            } else {
                databaseAccessor.database.insert(values, "ATTRIBUTE_CACHE");
            }
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new DataCountLog(this, 0), 4);
        }
    }

    /** The cached attribute of that name, or null. */
    public AttributeEntity getCachedAttribute(String name) {
        Cursor cursor = null;
        try {
            cursor = databaseAccessor.queryRows("ATTRIBUTE_CACHE", new QueryParams(
                    new String[]{"name", "value", "last_tracked_time", "datatype"}, new WhereClause("name = ?", new String[]{name})));
            if (cursor != null && cursor.moveToFirst()) {
                return contentValuesConverter.attributeFromCursor(cursor);
            }
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new DataCountLog(this, 3), 4);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /** Writes the device attribute (E name, F value), replacing the row of the same name. */
    public void saveDeviceAttribute(h1_2 attribute) {
        try {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new LoggingMessageSupplier(this, 5, attribute), 7);
            ContentValues values = contentValuesConverter.deviceAttributeToContentValues(attribute);
            if (getAttributeByName((String) attribute.E) != null) {
                databaseAccessor.database.update("DEVICE_ATTRIBUTE_TABLE", values,
                        new WhereClause("attribute_name = ?", new String[]{(String) attribute.E}));
            } else {
                databaseAccessor.database.insert(values, "DEVICE_ATTRIBUTE_TABLE");
            }
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new DataCountLog(this, 1), 4);
        }
    }

    /** The stored device attribute of that name (E name, F value), or null. */
    public h1_2 getAttributeByName(String name) {
        Cursor cursor = null;
        try {
            cursor = databaseAccessor.queryRows("DEVICE_ATTRIBUTE_TABLE", new QueryParams(
                    new String[]{"attribute_name", "attribute_value"}, new WhereClause("attribute_name = ?", new String[]{name})));
            if (cursor != null && cursor.moveToFirst()) {
                return new h1_2(cursor.getString(0), cursor.getString(1));
            }
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new DataCountLog(this, 2), 4);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /** Up to batchSize stored data points, oldest first; empty when none or on failure. */
    public List<DataPointEntity> getDataPoints(int batchSize) {
        List<DataPointEntity> dataPoints = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = databaseAccessor.queryRows("DATAPOINTS", new QueryParams(
                    new String[]{"_id", "gtime", "details"}, null, null, null, "gtime ASC", batchSize));
            if (cursor == null || !cursor.moveToFirst()) {
                GlobalLogger.log(sdkInstance.logger, 0, null, null, new DataCountLog(this, 12), 7);
                return dataPoints;
            }
            do {
                dataPoints.add(contentValuesConverter.dataPointFromCursor(cursor));
            } while (cursor.moveToNext());
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new DataCountLog(this, 5), 4);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return dataPoints;
    }

    /** The number of rows deleted (1), 0 when the row was gone, -1 on failure. */
    public int deleteDataPoint(DataPointEntity dataPoint) {
        try {
            return databaseAccessor.database.delete("DATAPOINTS", new WhereClause("_id = ?", new String[]{String.valueOf(dataPoint.id)}));
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new DataCountLog(this, 8), 4);
            return -1;
        }
    }

    /** Stores a new batch; its row id, or -1. */
    public long writeBatch(DataBatch batch) {
        try {
            return databaseAccessor.database.insert(contentValuesConverter.batchToContentValues(batch), "BATCH_DATA");
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new DataCountLog(this, 7), 4);
            return -1L;
        }
    }

    /** Up to BATCH_SIZE stored report batches, oldest first; empty when none or on failure. */
    public List<DataBatch> getBatchedData() {
        List<DataBatch> batches = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = databaseAccessor.queryRows("BATCH_DATA", new QueryParams(
                    new String[]{"_id", "batch_data", "retry_count", "retry_reasons"}, null, null, null, "_id ASC", BATCH_SIZE));
            if (cursor == null || !cursor.moveToFirst()) {
                GlobalLogger.log(sdkInstance.logger, 0, null, null, new DataCountLog(this, 13), 7);
                return batches;
            }
            do {
                try {
                    batches.add(contentValuesConverter.batchFromCursor(cursor));
                } catch (Throwable t) {
                    // A row that does not parse is skipped so that the others are still read.
                    GlobalLogger.log(sdkInstance.logger, 1, t, null, new DataCountLog(this, 4), 4);
                }
            } while (cursor.moveToNext());
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new DataCountLog(this, 4), 4);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return batches;
    }

    /** Removes every stored data point. */
    public void clearDataPoints() {
        databaseAccessor.clearTable("DATAPOINTS");
    }

    /** Removes every stored report batch. */
    public void clearBatches() {
        databaseAccessor.clearTable("BATCH_DATA");
    }

    /** Removes the cached device attributes, so that each is sent again when next tracked. */
    public void clearCachedData() {
        databaseAccessor.clearTable("DEVICE_ATTRIBUTE_TABLE");
    }

    /** Removes the cached user attributes. */
    public void clearAttributeCache() {
        databaseAccessor.clearTable("ATTRIBUTE_CACHE");
    }
}
