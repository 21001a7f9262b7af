/*
 * Creates and migrates the SDK's tables through SQLiteOpenHelper, which calls onCreate on a fresh
 * file and onUpgrade when the stored version is below DATABASE_VERSION. Both paths go through the
 * same private create helpers, each a CREATE TABLE IF NOT EXISTS, so a helper can run twice
 * without harm; column additions are guarded by isFieldExists, since ALTER TABLE ADD COLUMN fails
 * on an existing column. Most helpers catch and log their own failure through the instance logger,
 * so one broken table does not stop the others. The version 14 step also writes the migrated
 * unique id into the instance's preferences through context.
 */
package dbhelper;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.database.support.DatabaseUtilsLogger;
import app.database.support.ParameterizedLogger;
import app.database.support.SchemaLogger;
import app.database.support.UpgradeStepLogger;

import conditions.LoggingMessageSupplier;

import kotlin.jvm.internal.Ref;

import logging.GlobalLogger;

import measurement.SdkLogger;

import prefs.PrefsStore;

import sdk.SdkInstance;

/**
 * The SDK's SQLite database ("MOEInteractions", or "MOEInteractions_Encrypted" with storage
 * encryption on). onCreate makes the current schema; onUpgrade walks every version after the old
 * one, so an upgrade from any version ends in the same schema.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * SQLiteOpenHelper stores this number in the file; raising it makes onUpgrade run from the
     * stored number up to it, so a new version needs both a case in onUpgrade and the same table
     * or column in onCreate, since fresh files never run onUpgrade.
     */
    public static final int DATABASE_VERSION = 20;

    /**
     * Shared by the column checks and the unique id port; they must match the table names in the
     * CREATE statements below.
     */
    public static final String TABLE_MESSAGES = "MESSAGES";
    public static final String TABLE_USER_ATTRIBUTES = "USERATTRIBUTES";
    public static final String TABLE_ATTRIBUTE_CACHE = "ATTRIBUTE_CACHE";

    /** The name under which the unique id was kept before the attribute cache. */
    public static final String UNIQUE_ID_ATTRIBUTE = "USER_ATTRIBUTE_UNIQUE_ID";

    public final String tag;
    public final Context context;
    public final SdkInstance sdkInstance;

    /**
     * The file name comes from the caller; null selects the default cursor factory, and the file
     * is opened, created or upgraded on first database access, not here.
     */
    public DatabaseHelper(Context context, String name, SdkInstance sdkInstance) {
        super(context, name, null, DATABASE_VERSION);
        this.tag = "Core_DatabaseHelper";
        this.context = context;
        this.sdkInstance = sdkInstance;
    }

    /**
     * Creates all seventeen tables in their latest form; MESSAGES and BATCH_DATA already carry the
     * columns that later upgrade steps add, so a fresh file never needs those steps.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new SchemaLogger(this, 18), 7);
            createInboxTable(db);
            createDataPointsTable(db);
            // If this throws, the outer catch ends onCreate and the fourteen tables after it are
            // not created in this run.
            createUserAttributesTable(db);
            createInAppV2Table(db);
            createCampaignListTable(db);
            createBatchDataTable(db);
            createDeviceAttributeTable(db);
            createInAppV3Table(db);
            createInAppStatsTable(db);
            createDeviceTriggerTable(db);
            createCardsTable(db);
            createAttributeCacheTableIfRequired(db);
            createKeyValueTable(db);
            createTemplateCampaignListTable(db);
            createTriggerCampaignPathTable(db);
            createNortaVanDataPointsTable(db);
            createNortaVanBatchDataTable(db);
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new SchemaLogger(this, 19), 4);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new ParameterizedLogger(this, oldVersion, newVersion, 0), 7);
        // Nothing to do when the stored version is not below the target; the schema is left as it
        // is.
        if (oldVersion >= newVersion) {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new SchemaLogger(this, 20), 7);
            return;
        }
        // The counter sits in a Ref so the log supplier built for each step can read its value
        // when it formats the message.
        Ref.ObjectRef<Integer> version = new Ref.ObjectRef<>();
        // Steps start after the stored version: going from 13 to 20 runs cases 14, 16, 17, 18, 19
        // and 20 and passes 15 through default.
        version.element = oldVersion + 1;
        try {
            // The bound is inclusive, so the step for newVersion itself runs.
            while (version.element <= newVersion) {
                GlobalLogger.log(sdkInstance.logger, 0, null, null, new LoggingMessageSupplier(this, 15, version), 7);
                switch (version.element) {
                    case 3:
                        upgradeToVersion3(db);
                        break;
                    case 5:
                        upgradeToVersion5(db);
                        break;
                    case 6:
                        upgradeToVersion6(db);
                        break;
                    case 7:
                        upgradeToVersion7(db);
                        break;
                    case 8:
                        upgradeToVersion8(db);
                        break;
                    case 9:
                        upgradeToVersion9(db);
                        break;
                    // Versions 10, 12, 17 and 19 call a create helper directly, and each of those
                    // helpers catches and logs its own failure.
                    case 10:
                        createDeviceTriggerTable(db);
                        break;
                    case 12:
                        createCardsTable(db);
                        break;
                    case 14:
                        upgradeToVersion14(db);
                        break;
                    case 16:
                        upgradeToVersion16(db);
                        break;
                    case 17:
                        createKeyValueTable(db);
                        break;
                    case 18:
                        upgradeToVersion18(db);
                        break;
                    case 19:
                        createTriggerCampaignPathTable(db);
                        break;
                    case 20:
                        upgradeToVersion20(db);
                        break;
                    // Reached for 2, 4, 11, 13 and 15.
                    default:
                        // Versions without schema changes.
                        break;
                }
                version.element = version.element + 1;
            }
        } catch (Throwable t) {
            // A throw that escapes a step ends the walk, so later versions are skipped for this
            // open, yet onUpgrade returns normally and the new version is stored.
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new SchemaLogger(this, 21), 4);
        }
    }

    /**
     * Version 3 adds INAPPMSG; each upgrade step wraps its work and logs a failure with its own
     * message, so the loop goes on to the next version.
     */
    private void upgradeToVersion3(SQLiteDatabase db) {
        try {
            createInAppV2Table(db);
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new UpgradeStepLogger(this, 1), 4);
        }
    }

    private void upgradeToVersion5(SQLiteDatabase db) {
        try {
            createCampaignListTable(db);
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new UpgradeStepLogger(this, 3), 4);
        }
    }

    /**
     * The helper adds msg_tag only when it is missing, so running this step on a table that has it
     * leaves the table unchanged.
     */
    private void upgradeToVersion6(SQLiteDatabase db) {
        try {
            addCampaignTagColumnIfRequired(db);
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new UpgradeStepLogger(this, 5), 4);
        }
    }

    private void upgradeToVersion7(SQLiteDatabase db) {
        try {
            createBatchDataTable(db);
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new UpgradeStepLogger(this, 7), 4);
        }
    }

    private void upgradeToVersion8(SQLiteDatabase db) {
        try {
            createDeviceAttributeTable(db);
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new UpgradeStepLogger(this, 9), 4);
        }
    }

    /**
     * Because each create helper catches its own failure, INAPP_STATS is still created when
     * INAPP_V3 fails.
     */
    private void upgradeToVersion9(SQLiteDatabase db) {
        try {
            createInAppV3Table(db);
            createInAppStatsTable(db);
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new UpgradeStepLogger(this, 11), 4);
        }
    }

    /**
     * The cache table comes first because the port reads it first; a failure inside the port is
     * logged there and does not reach this catch.
     */
    private void upgradeToVersion14(SQLiteDatabase db) {
        try {
            createAttributeCacheTableIfRequired(db);
            portUserAttributeUniqueId(db);
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new SchemaLogger(this, 24), 4);
        }
    }

    private void upgradeToVersion16(SQLiteDatabase db) {
        try {
            addCampaignIdToMessageTable(db);
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new SchemaLogger(this, 25), 4);
        }
    }

    private void upgradeToVersion18(SQLiteDatabase db) {
        try {
            createTemplateCampaignListTable(db);
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new SchemaLogger(this, 26), 4);
        }
    }

    /**
     * Version 20 adds the two TEST_INAPP tables and the retry columns of BATCH_DATA. The column
     * checks matter because step 7 here creates BATCH_DATA with both columns: an upgrade from 5
     * gets them at step 7, so isFieldExists returns true and each ALTER is skipped. Existing rows
     * take the defaults 0 and '[]'.
     */
    private void upgradeToVersion20(SQLiteDatabase db) {
        try {
            createNortaVanDataPointsTable(db);
            createNortaVanBatchDataTable(db);
            if (!isFieldExists(db, "BATCH_DATA", "retry_count")) {
                db.execSQL("ALTER TABLE BATCH_DATA ADD COLUMN retry_count INTEGER DEFAULT 0");
            }
            if (!isFieldExists(db, "BATCH_DATA", "retry_reasons")) {
                db.execSQL("ALTER TABLE BATCH_DATA ADD COLUMN retry_reasons TEXT DEFAULT '[]'");
            }
            // Reached only when nothing in this step threw into its catch.
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new UpgradeStepLogger(this, 0), 7);
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new SchemaLogger(this, 28), 4);
        }
    }

    /**
     * Moves the unique id from the old user-attribute table into the attribute cache and copies it
     * to the preferences, unless the cache already holds one.
     */
    private void portUserAttributeUniqueId(SQLiteDatabase db) {
        Cursor cursor = null;
        try {
            String[] args = {UNIQUE_ID_ATTRIBUTE};
            cursor = db.query(TABLE_ATTRIBUTE_CACHE, new String[]{"value"}, "name = ?", args, null, null, null);
            // An id already in the cache wins: the old table is not read and nothing is written;
            // the finally closes this cursor.
            if (cursor.moveToFirst()) {
                return;
            }
            // Closed before the variable takes the second cursor, which the finally then closes.
            cursor.close();
            // The same name is looked up in the old table, whose columns are attribute_name and
            // attribute_value.
            cursor = db.query(TABLE_USER_ATTRIBUTES, new String[]{"attribute_value"}, "attribute_name = ?", args, null, null, null);
            if (!cursor.moveToFirst()) {
                return;
            }
            String uniqueId = cursor.getString(0);
            // A null or blank id, such as "  ", is not ported.
            if (uniqueId == null || uniqueId.trim().isEmpty()) {
                return;
            }
            ContentValues values = new ContentValues();
            values.put("name", UNIQUE_ID_ATTRIBUTE);
            values.put("value", uniqueId);
            // The migration time becomes the last tracked time, and the datatype is stored as
            // STRING.
            values.put("last_tracked_time", System.currentTimeMillis());
            values.put("datatype", "STRING");
            db.insert(TABLE_ATTRIBUTE_CACHE, null, values);
            // The preference copy follows whatever insert returned.
            copyUniqueIdToPreference(uniqueId);
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new SchemaLogger(this, 22), 4);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /** The unique id also lives in the preferences under "user_attribute_unique_id". */
    private void copyUniqueIdToPreference(String uniqueId) {
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new LoggingMessageSupplier(this, 14, uniqueId), 7);
        try {
            // The preference file is the instance's own, named by PrefsStore; apply writes in the
            // background, so the upgrade does not wait on disk.
            SharedPreferences preferences = context.getSharedPreferences(PrefsStore.preferenceName(sdkInstance), Context.MODE_PRIVATE);
            preferences.edit().putString("user_attribute_unique_id", uniqueId).apply();
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new SchemaLogger(this, 23), 4);
        }
    }

    private void addCampaignTagColumnIfRequired(SQLiteDatabase db) {
        try {
            // ALTER TABLE ADD COLUMN fails when the column exists, so it runs only after the check
            // finds it missing.
            if (!isFieldExists(db, TABLE_MESSAGES, "msg_tag")) {
                db.execSQL("ALTER TABLE MESSAGES ADD COLUMN msg_tag TEXT");
            }
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new SchemaLogger(this, 1), 4);
        }
    }

    private void addCampaignIdToMessageTable(SQLiteDatabase db) {
        try {
            // Same guard for campaign_id; new files get it from createInboxTable.
            if (!isFieldExists(db, TABLE_MESSAGES, "campaign_id")) {
                db.execSQL("ALTER TABLE MESSAGES ADD COLUMN campaign_id TEXT");
            }
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new SchemaLogger(this, 0), 4);
        }
    }

    /** Whether the table has a column of that name. A missing table counts as no. */
    public static boolean isFieldExists(SQLiteDatabase db, String table, String field) {
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null);
            if (cursor == null || !cursor.moveToFirst()) {
                SdkLogger.log(0, null, null, DatabaseUtilsLogger.noInfoInstance, 7);
                return false;
            }
            int nameIndex = cursor.getColumnIndex("name");
            do {
                // Names compare exactly and case-sensitively, so "Retry_Count" would not match
                // retry_count.
                if (field.equals(cursor.getString(nameIndex))) {
                    return true;
                }
            } while (cursor.moveToNext());
            return false;
        } catch (Throwable t) {
            // Any error reads as absent, so a caller then tries the ALTER and its own catch logs
            // if that fails; the static logger is used because the method has no instance.
            SdkLogger.log(1, t, null, DatabaseUtilsLogger.defaultInstance, 4);
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private void createInboxTable(SQLiteDatabase db) {
        try {
            // Created with msg_tag and campaign_id, the columns that versions 6 and 16 add to
            // older files.
            db.execSQL("CREATE TABLE IF NOT EXISTS MESSAGES ( _id INTEGER PRIMARY KEY AUTOINCREMENT, msg TEXT, gtime INTEGER, msgclicked INTEGER DEFAULT 0, msgttl INTEGER, msg_tag TEXT, campaign_id TEXT )");
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new SchemaLogger(this, 12), 4);
        }
    }

    private void createDataPointsTable(SQLiteDatabase db) {
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS DATAPOINTS ( _id INTEGER PRIMARY KEY AUTOINCREMENT, gtime INTEGER, details TEXT )");
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new SchemaLogger(this, 6), 4);
        }
    }

    /**
     * Unlike the other create helpers, this one lets a failure reach its caller.
     */
    private void createUserAttributesTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS USERATTRIBUTES ( _id INTEGER PRIMARY KEY AUTOINCREMENT, attribute_name TEXT, attribute_value TEXT )");
    }

    private void createInAppV2Table(SQLiteDatabase db) {
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS INAPPMSG ( _id INTEGER PRIMARY KEY AUTOINCREMENT, campaign_id TEXT, content TEXT, gtime INTEGER, ttl INTEGER, status TEXT )");
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new SchemaLogger(this, 10), 4);
        }
    }

    private void createCampaignListTable(SQLiteDatabase db) {
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS CAMPAIGNLIST ( _id INTEGER PRIMARY KEY AUTOINCREMENT, campaign_id TEXT, ttl INTEGER )");
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new SchemaLogger(this, 4), 4);
        }
    }

    private void createBatchDataTable(SQLiteDatabase db) {
        try {
            // retry_count and retry_reasons are there from the start; older files get them at
            // version 20.
            db.execSQL("CREATE TABLE IF NOT EXISTS BATCH_DATA ( _id INTEGER PRIMARY KEY AUTOINCREMENT, batch_data TEXT, retry_count INTEGER DEFAULT 0, retry_reasons TEXT DEFAULT '[]' )");
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new SchemaLogger(this, 3), 4);
        }
    }

    private void createDeviceAttributeTable(SQLiteDatabase db) {
        try {
            // attribute_name is UNIQUE, so SQLite rejects a second row with the same name.
            db.execSQL("CREATE TABLE IF NOT EXISTS DEVICE_ATTRIBUTE_TABLE ( _id INTEGER PRIMARY KEY AUTOINCREMENT, attribute_name TEXT UNIQUE, attribute_value TEXT )");
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new SchemaLogger(this, 7), 4);
        }
    }

    private void createInAppV3Table(SQLiteDatabase db) {
        try {
            // One row per campaign_id.
            db.execSQL("CREATE TABLE IF NOT EXISTS INAPP_V3 ( _id INTEGER PRIMARY KEY AUTOINCREMENT, campaign_id TEXT UNIQUE, type TEXT, status TEXT, state TEXT, priority INTEGER, last_updated_time INTEGER, template_type TEXT, deletion_time INTEGER, last_received_time INTEGER, campaign_meta TEXT )");
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new SchemaLogger(this, 11), 4);
        }
    }

    private void createInAppStatsTable(SQLiteDatabase db) {
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS INAPP_STATS ( _id INTEGER PRIMARY KEY AUTOINCREMENT, timestamp INTEGER, request_id TEXT, payload TEXT )");
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new SchemaLogger(this, 9), 4);
        }
    }

    private void createDeviceTriggerTable(SQLiteDatabase db) {
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS DEVICE_TRIGGERS ( _id INTEGER PRIMARY KEY AUTOINCREMENT, campaign_id TEXT, trigger_event_name TEXT, payload TEXT, expiry_time INTEGER, status TEXT )");
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new SchemaLogger(this, 8), 4);
        }
    }

    private void createCardsTable(SQLiteDatabase db) {
        try {
            // One row per card_id.
            db.execSQL("CREATE TABLE IF NOT EXISTS CARDS ( _id INTEGER PRIMARY KEY AUTOINCREMENT, card_id TEXT UNIQUE, category TEXT, campaign_payload TEXT, last_updated_time INTEGER, deletion_time INTEGER )");
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new SchemaLogger(this, 5), 4);
        }
    }

    private void createAttributeCacheTableIfRequired(SQLiteDatabase db) {
        try {
            // name is UNIQUE; the port's early lookup means its insert does not meet an existing
            // row for the unique id name.
            db.execSQL("CREATE TABLE IF NOT EXISTS ATTRIBUTE_CACHE ( _id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT UNIQUE, value TEXT, last_tracked_time INTEGER, datatype TEXT )");
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new SchemaLogger(this, 2), 4);
        }
    }

    private void createKeyValueTable(SQLiteDatabase db) {
        try {
            // key is UNIQUE: one row per key.
            db.execSQL("CREATE TABLE IF NOT EXISTS KEY_VALUE_STORE ( _id INTEGER PRIMARY KEY AUTOINCREMENT, key TEXT UNIQUE, value TEXT, timestamp INTEGER )");
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new SchemaLogger(this, 13), 4);
        }
    }

    private void createTemplateCampaignListTable(SQLiteDatabase db) {
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS PUSH_REPOST_CAMPAIGNS ( _id INTEGER PRIMARY KEY AUTOINCREMENT, campaign_id TEXT, campaign_payload TEXT, expiry_time INTEGER )");
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new SchemaLogger(this, 14), 4);
        }
    }

    private void createTriggerCampaignPathTable(SQLiteDatabase db) {
        try {
            // campaign_id is UNIQUE: one stored path per campaign.
            db.execSQL("CREATE TABLE IF NOT EXISTS TRIGGERED_CAMPAIGN_PATHS ( _id INTEGER PRIMARY KEY AUTOINCREMENT, campaign_id TEXT UNIQUE, campaign_path TEXT, expiry_time INTEGER )");
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new SchemaLogger(this, 17), 4);
        }
    }

    private void createNortaVanDataPointsTable(SQLiteDatabase db) {
        try {
            // Same columns as DATAPOINTS.
            db.execSQL("CREATE TABLE IF NOT EXISTS TEST_INAPP_DATAPOINTS ( _id INTEGER PRIMARY KEY AUTOINCREMENT, gtime INTEGER, details TEXT )");
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new SchemaLogger(this, 16), 4);
        }
    }

    private void createNortaVanBatchDataTable(SQLiteDatabase db) {
        try {
            // Same shape as BATCH_DATA without the retry columns.
            db.execSQL("CREATE TABLE IF NOT EXISTS TEST_INAPP_BATCH_DATA ( _id INTEGER PRIMARY KEY AUTOINCREMENT, batch_data TEXT )");
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new SchemaLogger(this, 15), 4);
        }
    }
}
