package wrapper;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.database.support.BaseDaoLogger;

import clause.WhereClause;

import java.util.List;

import measurement.SdkLogger;

/**
 * Row writes on one SQLite database. Failures are logged and reported as -1 instead of thrown.
 */
public final class DatabaseWrapper {
    /** What the owner made this wrapper for; the core accessor passes 7. */
    public final int kind;
    public final SQLiteOpenHelper helper;

    public DatabaseWrapper(int kind, SQLiteOpenHelper helper) {
        this.kind = kind;
        this.helper = helper;
    }

    /** The new row id, or -1. */
    public long insert(ContentValues values, String table) {
        try {
            return helper.getWritableDatabase().insert(table, null, values);
        } catch (Throwable error) {
            SdkLogger.log(1, error, null, new BaseDaoLogger(this, 2), 4);
            return -1L;
        }
    }

    /** Inserts all rows in one transaction: all are written or none. Returns the row count, or -1. */
    public int bulkInsert(String table, List<ContentValues> rows) {
        SQLiteDatabase database = null;
        try {
            database = helper.getWritableDatabase();
            database.beginTransaction();
            for (ContentValues values : rows) {
                if (database.insertOrThrow(table, null, values) == -1L) {
                    return -1;
                }
            }
            database.setTransactionSuccessful();
            return rows.size();
        } catch (Throwable error) {
            SdkLogger.log(1, error, null, new BaseDaoLogger(this, 0), 4);
            return -1;
        } finally {
            if (database != null && database.inTransaction()) {
                database.endTransaction();
            }
        }
    }

    /** The number of rows changed, or -1. A null where clause updates every row. */
    public int update(String table, ContentValues values, WhereClause where) {
        try {
            return helper.getWritableDatabase().update(table, values,
                    where != null ? where.selection : null, where != null ? where.selectionArgs : null);
        } catch (Throwable error) {
            SdkLogger.log(1, error, null, new BaseDaoLogger(this, 5), 4);
            return -1;
        }
    }

    /** The number of rows deleted, or -1. A null where clause deletes every row. */
    public int delete(String table, WhereClause where) {
        try {
            return helper.getWritableDatabase().delete(table,
                    where != null ? where.selection : null, where != null ? where.selectionArgs : null);
        } catch (Throwable error) {
            SdkLogger.log(1, error, null, new BaseDaoLogger(this, 1), 4);
            return -1;
        }
    }
}
