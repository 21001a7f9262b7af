package keyvalue;

import android.content.ContentValues;
import android.database.Cursor;

import app.database.support.DatabaseAccessor;

import clause.WhereClause;

import logging.GlobalLogger;

import query.QueryParams;

import sdk.SdkInstance;

import storagelogs.DataCountLog;

/**
 * The KEY_VALUE_STORE table: one row per key. Larger values than the preferences should hold (the
 * remote configuration, the authority list) live here.
 */
public final class KeyValueTable {
    public final SdkInstance sdkInstance;
    public final DatabaseAccessor databaseAccessor;

    public KeyValueTable(SdkInstance sdkInstance, DatabaseAccessor databaseAccessor) {
        this.sdkInstance = sdkInstance;
        this.databaseAccessor = databaseAccessor;
    }

    /** Writes the value under the key, replacing an earlier one. */
    public void put(String key, String value) {
        try {
            ContentValues values = new ContentValues();
            values.put("key", key);
            values.put("value", value);
            values.put("timestamp", System.currentTimeMillis());
            WhereClause where = new WhereClause("key = ?", new String[]{key});
            if (findEntry(key) != null) {
                databaseAccessor.database.update("KEY_VALUE_STORE", values, where);
            } else {
                databaseAccessor.database.insert(values, "KEY_VALUE_STORE");
            }
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new DataCountLog(this, 40), 4);
        }
    }

    /** The row for the key, or null when there is none or the read fails. */
    public KeyValueEntry findEntry(String key) {
        Cursor cursor = null;
        try {
            cursor = databaseAccessor.queryRows("KEY_VALUE_STORE", new QueryParams(
                    new String[]{"_id", "key", "value", "timestamp"}, new WhereClause("key = ?", new String[]{key})));
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            return new KeyValueEntry(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getLong(3));
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new DataCountLog(this, 41), 4);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
