/*
 * Keeps one SDK instance's in-app data in a SQLite database named after the instance id and in
 * that instance's preferences. Campaign rows are keyed by a unique campaign id, and inserts and
 * state updates write the show columns through one helper. Reads rebuild campaign entities by
 * column name. Test events, test batches and stats rows are read oldest first by auto-increment id
 * in capped pages and deleted by that id, so rows past the cap come back only once earlier ones
 * are gone. The test session meta, the last-shown time and the global delay live only in
 * preferences, and clearData empties both stores.
 */
package inapp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.entity.CampaignEntity;
import campaign.model.CampaignState;
import campaign.payload.CampaignDelays;
import entities.TestInAppBatch;
import entities.TestInAppEvent;
import prefs.PrefsStore;
import provider.SharedStorage;
import sdk.SdkInstance;
import testinappmodel.NortaVanData;

/**
 * The in-app module's local storage for one SDK instance: stored campaigns, test in-app events and
 * batches (in the instance's in-app database), and the in-app preferences (in the instance's
 * preferences). Times are in milliseconds.
 */
public final class InAppLocalRepository {
    /**
     * Table names shared by onCreate, the queries and clearData; onCreate runs only when the file
     * is first made, so a rename or new column needs a higher version and onUpgrade work.
     */
    static final String TABLE_CAMPAIGNS = "INAPP_CAMPAIGNS";
    static final String TABLE_TEST_EVENTS = "TEST_INAPP_EVENTS";
    static final String TABLE_TEST_BATCHES = "TEST_INAPP_BATCHES";
    static final String TABLE_STATS = "INAPP_STATS";
    static final String PREF_LAST_SHOWN_TIME = "MOE_LAST_IN_APP_SHOWN_TIME";
    static final String PREF_GLOBAL_DELAY = "inapp_global_delay";
    static final String PREF_TEST_META = "test_inapp_meta";

    public final SdkInstance sdkInstance;
    public final PrefsStore preferences;
    /**
     * Nothing opens the database file until the first getReadableDatabase or getWritableDatabase
     * call.
     */
    private final SQLiteOpenHelper helper;

    public InAppLocalRepository(Context context, SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
        this.preferences = SharedStorage.getRepository(context, sdkInstance).storage.storageProvider;
        // The file name carries the instance id, so instances with different ids get separate
        // databases.
        this.helper = new SQLiteOpenHelper(context, "inapp_" + sdkInstance.instanceMeta.instanceId, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE_CAMPAIGNS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "campaign_id TEXT UNIQUE, campaign_type TEXT, status TEXT, template_type TEXT, "
                        + "show_count INTEGER, last_show_time INTEGER, is_clicked INTEGER, priority INTEGER, "
                        + "last_updated_time INTEGER, deletion_time INTEGER, last_received_time INTEGER, meta TEXT)");
                // This column order fixes the positions read by index in getEvents, getBatches and
                // getStats: _id is 0, then the columns as listed.
                db.execSQL("CREATE TABLE " + TABLE_TEST_EVENTS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "campaign_id TEXT, time INTEGER, data TEXT)");
                db.execSQL("CREATE TABLE " + TABLE_TEST_BATCHES + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "request_id TEXT, payload TEXT)");
                db.execSQL("CREATE TABLE " + TABLE_STATS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "time INTEGER, payload TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Version 1 is the only schema so far: there is nothing to migrate.
            }
        };
    }

    /** Adds the campaign, or replaces the stored one with the same campaign id; returns the row id. */
    public long addOrUpdateInApp(CampaignEntity entity) {
        ContentValues values = new ContentValues();
        values.put("campaign_id", entity.campaignId);
        values.put("campaign_type", entity.campaignType);
        values.put("status", entity.status);
        values.put("template_type", entity.templateType);
        putState(values, entity.state);
        values.put("priority", entity.priority);
        values.put("last_updated_time", entity.lastUpdatedTime);
        values.put("deletion_time", entity.deletionTime);
        values.put("last_received_time", entity.lastReceivedTime);
        values.put("meta", entity.metaPayload);
        // The entity's row id is not put. CONFLICT_REPLACE deletes the row with the same unique
        // campaign_id and inserts this one, so an update gets a fresh _id. Every column comes from
        // the entity, so pass the stored state to keep the show count. Returns -1 when the insert
        // fails.
        return helper.getWritableDatabase().insertWithOnConflict(TABLE_CAMPAIGNS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The stored campaign with this id, or null. */
    public CampaignEntity getCampaignById(String campaignId) {
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE_CAMPAIGNS, null, "campaign_id = ?",
                new String[]{campaignId}, null, null, null)) {
            // With campaign_id unique the first row is the only one. An empty cursor gives null,
            // and try-with-resources closes the cursor either way.
            return cursor.moveToFirst() ? toEntity(cursor) : null;
        }
    }

    public List<CampaignEntity> getAllCampaigns() {
        List<CampaignEntity> campaigns = new ArrayList<>();
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE_CAMPAIGNS, null, null, null, null, null, null)) {
            while (cursor.moveToNext()) campaigns.add(toEntity(cursor));
        }
        return campaigns;
    }

    /** Stores the campaign's new show state; returns the number of rows changed. */
    public int updateStateForCampaign(CampaignState state, String campaignId) {
        ContentValues values = new ContentValues();
        putState(values, state);
        // Only the three show columns change. An id that is not stored adds no row and returns 0.
        return helper.getWritableDatabase().update(TABLE_CAMPAIGNS, values, "campaign_id = ?", new String[]{campaignId});
    }

    /** Deletes the stored campaign with this id; returns the number of rows deleted. */
    public int deleteCampaign(String campaignId) {
        // Returns 0 or 1, since campaign_id is unique.
        return helper.getWritableDatabase().delete(TABLE_CAMPAIGNS, "campaign_id = ?", new String[]{campaignId});
    }

    /** The global delay between in-apps, when the last one was shown, and now. */
    public CampaignDelays getGlobalDelayConfig() {
        // Unset keys read as 0, so with nothing stored the delay and last shown time are both 0.
        // The arguments go as delay, last shown time, then now.
        return new CampaignDelays(preferences.preferences.getLong(PREF_GLOBAL_DELAY, 0L),
                preferences.preferences.getLong(PREF_LAST_SHOWN_TIME, 0L), System.currentTimeMillis());
    }

    public void storeNortaVanMeta(String meta) {
        preferences.preferences.putString(PREF_TEST_META, meta);
    }

    /** The stored test in-app session, or null when there is none or it cannot be read. */
    public NortaVanData getNortaVanMeta() throws org.json.JSONException {
        String meta = preferences.preferences.getString(PREF_TEST_META, null);
        if (meta == null || meta.isEmpty()) return null;
        // Text that is not a JSON object, or that lacks campaignId or session_start_time, throws
        // JSONException to the caller. The attribute object and the version come back null when
        // absent.
        JSONObject json = new JSONObject(meta);
        return new NortaVanData(json.getString("campaignId"), json.optJSONObject("moe_cid_attr"),
                json.getLong("session_start_time"), json.optString("test_inapp_version", null));
    }

    public void clearNortaVanSession() {
        // Only the session meta goes; stored test events and batches stay.
        preferences.preferences.remove(PREF_TEST_META);
    }

    public long insertEvent(TestInAppEvent event) {
        ContentValues values = new ContentValues();
        values.put("campaign_id", event.campaignId);
        values.put("time", event.time);
        values.put("data", event.data);
        return helper.getWritableDatabase().insert(TABLE_TEST_EVENTS, null, values);
    }

    /** Up to 100 stored test in-app events, oldest first. */
    public List<TestInAppEvent> getEvents() {
        List<TestInAppEvent> events = new ArrayList<>();
        // Rows past the first 100 by _id are returned only after earlier ones are deleted.
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE_TEST_EVENTS, null, null, null, null, null,
                "_id ASC", "100")) {
            while (cursor.moveToNext()) {
                events.add(new TestInAppEvent(cursor.getLong(0), cursor.getString(1), cursor.getLong(2), cursor.getString(3)));
            }
        }
        return events;
    }

    /** Deletes the given events; returns the number deleted, or -1 on failure. */
    public int deleteEvents(List<TestInAppEvent> events) {
        SQLiteDatabase db = helper.getWritableDatabase();
        int deleted = 0;
        db.beginTransaction();
        try {
            for (Iterator<TestInAppEvent> it = events.iterator(); it.hasNext(); ) {
                // The id is bound as text, and the INTEGER type of _id makes SQLite compare it as
                // a number. An id no longer stored adds 0, so three events with one already gone
                // return 2.
                deleted += db.delete(TABLE_TEST_EVENTS, "_id = ?", new String[]{String.valueOf(it.next().id)});
            }
            // This must run before endTransaction, or every delete rolls back.
            db.setTransactionSuccessful();
            return deleted;
        } catch (Throwable t) {
            // With the transaction not marked successful, endTransaction undoes every delete so
            // far. Five events with the third failing return -1 and all five stay. An empty list
            // commits and returns 0.
            return -1;
        } finally {
            db.endTransaction();
        }
    }

    public long insertBatch(TestInAppBatch batch) {
        ContentValues values = new ContentValues();
        values.put("request_id", batch.requestId);
        values.put("payload", batch.payload.toString());
        return helper.getWritableDatabase().insert(TABLE_TEST_BATCHES, null, values);
    }

    /** Up to 100 stored test in-app batches, oldest first. */
    public List<TestInAppBatch> getBatches() throws org.json.JSONException {
        List<TestInAppBatch> batches = new ArrayList<>();
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE_TEST_BATCHES, null, null, null, null, null,
                "_id ASC", "100")) {
            while (cursor.moveToNext()) {
                // The payload is stored as JSON text by insertBatch. One that no longer parses
                // ends the call with JSONException, and no list is returned.
                batches.add(new TestInAppBatch(cursor.getLong(0), cursor.getString(1), new JSONObject(cursor.getString(2))));
            }
        }
        return batches;
    }

    public int deleteBatch(TestInAppBatch batch) {
        // Matches the _id that getBatches read as batchId; returns 0 when that row is already
        // gone.
        return helper.getWritableDatabase().delete(TABLE_TEST_BATCHES, "_id = ?", new String[]{String.valueOf(batch.batchId)});
    }

    /** Stores one campaign's delivery stats; returns the row id, or -1. */
    public long writeStats(JSONObject stats) {
        ContentValues values = new ContentValues();
        // This is the write time, not a value from the stats. getStats does not read it back.
        values.put("time", System.currentTimeMillis());
        values.put("payload", stats.toString());
        // The insert result is held in a Kotlin Ref so the log message supplier can read it. It
        // holds the boxed Long from insert, which the cast unboxes on return.
        kotlin.jvm.internal.Ref.ObjectRef<Object> saved = new kotlin.jvm.internal.Ref.ObjectRef<>();
        saved.element = helper.getWritableDatabase().insert(TABLE_STATS, null, values);
        logging.GlobalLogger.log(sdkInstance.logger, 0, null, null, new app.parser.MessageSupplier(this, saved, new A9.y_2(stats), 10), 7);
        return (Long) saved.element;
    }

    /** Up to 30 stored stats rows, oldest first: row id → stats. */
    public Map<Long, JSONObject> getStats() throws org.json.JSONException {
        Map<Long, JSONObject> stats = new LinkedHashMap<>();
        // Capped at 30 rows by _id. Each payload in column 2 is keyed by its row id, so
        // deleteStatById removes only the rows sent. A payload that does not parse ends the call
        // with JSONException.
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE_STATS, null, null, null, null, null, "_id ASC", "30")) {
            while (cursor.moveToNext()) stats.put(cursor.getLong(0), new JSONObject(cursor.getString(2)));
        }
        return stats;
    }

    public int deleteStatById(long id) {
        return helper.getWritableDatabase().delete(TABLE_STATS, "_id = ?", new String[]{String.valueOf(id)});
    }

    /** Removes every stored campaign, test event and batch, and the in-app preferences. */
    public void clearData() {
        SQLiteDatabase db = helper.getWritableDatabase();
        // These are four separate deletes with no transaction, so a failure partway leaves the
        // later tables and the preferences as they were.
        db.delete(TABLE_CAMPAIGNS, null, null);
        db.delete(TABLE_TEST_EVENTS, null, null);
        db.delete(TABLE_TEST_BATCHES, null, null);
        db.delete(TABLE_STATS, null, null);
        preferences.preferences.remove(PREF_LAST_SHOWN_TIME);
        preferences.preferences.remove(PREF_GLOBAL_DELAY);
        preferences.preferences.remove(PREF_TEST_META);
    }

    /**
     * Shared by addOrUpdateInApp and updateStateForCampaign so both write the same show columns.
     * SQLite has no boolean type, so is_clicked is stored as 1 or 0.
     */
    private static void putState(ContentValues values, CampaignState state) {
        values.put("show_count", state.showCount);
        values.put("last_show_time", state.lastShowTime);
        values.put("is_clicked", state.isClicked ? 1 : 0);
    }

    private static CampaignEntity toEntity(Cursor c) {
        // Columns are found by name, so their order does not matter here, but a missing column
        // throws IllegalArgumentException. is_clicked reads true only for 1.
        CampaignState state = new CampaignState(c.getLong(c.getColumnIndexOrThrow("show_count")),
                c.getLong(c.getColumnIndexOrThrow("last_show_time")), c.getInt(c.getColumnIndexOrThrow("is_clicked")) == 1);
        return new CampaignEntity(c.getLong(c.getColumnIndexOrThrow("_id")), c.getString(c.getColumnIndexOrThrow("campaign_id")),
                c.getString(c.getColumnIndexOrThrow("campaign_type")), c.getString(c.getColumnIndexOrThrow("status")),
                c.getString(c.getColumnIndexOrThrow("template_type")), state, c.getLong(c.getColumnIndexOrThrow("priority")),
                c.getLong(c.getColumnIndexOrThrow("last_updated_time")), c.getLong(c.getColumnIndexOrThrow("deletion_time")),
                c.getLong(c.getColumnIndexOrThrow("last_received_time")), c.getString(c.getColumnIndexOrThrow("meta")));
    }
}
