/*
 * Opens the SDK's interaction database and runs three guarded operations on it: clearing a table,
 * querying rows and counting rows. Each operation gets a database from the helper held by the
 * wrapper and makes one SQLite call. On any Throwable it logs the error with a BaseDaoLogger that
 * names the operation, then returns a sentinel value instead of throwing.
 */
package app.database.support;

import query.QueryParams;

import dbhelper.DatabaseHelper;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

import measurement.SdkLogger;

import logging.GlobalLogger;

import logging.LogInstance;

import sdk.SdkInstance;

import clause.WhereClause;

import wrapper.DatabaseWrapper;

public final class DatabaseAccessor {
    public final DatabaseWrapper database;

    public DatabaseAccessor(Context context, SdkInstance sdkInstance) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        // The file name depends on whether encryption is enabled in the instance's security
        // config, so encrypted and plain data live in separate databases.
        DatabaseHelper databaseHelper = new DatabaseHelper(context, sdkInstance.initConfig.securityConfig.encryptionConfig.enabled ? "MOEInteractions_Encrypted" : "MOEInteractions", sdkInstance);
        this.database = new DatabaseWrapper(7, databaseHelper);
    }

    public final int clearTable(String table) {
        DatabaseWrapper databaseWrapper = this.database;
        databaseWrapper.getClass();
        try {
            // A null where clause makes SQLite delete every row, and the result is the number of
            // rows removed; -1 means the delete failed.
            return ((DatabaseHelper) databaseWrapper.helper).getWritableDatabase().delete(table, null, null);
        } catch (Throwable error) {
            LogInstance logInstance = GlobalLogger.defaultLogger;
            SdkLogger.log(1, error, null, new BaseDaoLogger(databaseWrapper, 1), 4);
            return -1;
        }
    }

    public final Cursor queryRows(String table, QueryParams queryParams) {
        Cursor cursor;
        DatabaseWrapper databaseWrapper = this.database;
        databaseWrapper.getClass();
        try {
            SQLiteDatabase writableDatabase = ((DatabaseHelper) databaseWrapper.helper).getWritableDatabase();
            String[] columns = (String[]) queryParams.columns;
            WhereClause whereClause = (WhereClause) queryParams.where;
            // A limit of -1 means no LIMIT clause; any other limit is passed as text, so 20
            // becomes "20". A missing where clause leaves both the selection and its arguments
            // null, which selects all rows.
            cursor = writableDatabase.query(table, columns, whereClause != null ? (String) whereClause.selection : null, whereClause != null ? (String[]) whereClause.selectionArgs : null, (String) queryParams.groupBy, (String) queryParams.having, (String) queryParams.orderBy, queryParams.limit != -1 ? String.valueOf(queryParams.limit) : null);
        } catch (Throwable error) {
            LogInstance logInstance = GlobalLogger.defaultLogger;
            SdkLogger.log(1, error, null, new BaseDaoLogger(databaseWrapper, 3), 4);
            cursor = null;
        }
        // The caller gets an open cursor and must close it; null means the query failed.
        return cursor;
    }

    public final long countRows(String table) {
        DatabaseWrapper databaseWrapper = this.database;
        databaseWrapper.getClass();
        try {
            // Counting uses the readable database, unlike the other two methods, and the -1
            // returned on failure can never be a real count.
            return DatabaseUtils.queryNumEntries(((DatabaseHelper) databaseWrapper.helper).getReadableDatabase(), table);
        } catch (Throwable error) {
            LogInstance logInstance = GlobalLogger.defaultLogger;
            SdkLogger.log(1, error, null, new BaseDaoLogger(databaseWrapper, 4), 4);
            return -1L;
        }
    }
}
