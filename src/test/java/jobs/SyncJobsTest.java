/*
 * Robolectric tests of the SDK's sync jobs, run against the local SdkServer that the base class
 * starts. Each test sets up state through the shared repository and preferences, then triggers
 * work by calling the reports handler, changing the activity lifecycle, updating the push token or
 * logging. It then checks what the server recorded in calls, reports, devices and logs, and what
 * remains in the local store. Error responses are scripted beforehand by queueing codes in
 * failNext or failNextOn, which answer the next matching uploads. Several assertions rely on the
 * fixed bid, b_num and request_time that batch() writes into each payload's meta.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import app.config.DebuggerLogConfig;
import app.config.RemoteLogConfig;
import app.database.support.DatabaseAccessor;
import app.debuglog.ContextHelper;
import app.push.PushHandler;
import app.sync.log.SyncTriggerPoint;
import batchmeta.BatchInfo;
import config.SecurityConfig;
import dbhelper.DatabaseHelper;
import app.configmodel.EncryptionConfig;
import entity.DataPointEntity;
import entity.MessageEntity;
import exception.AccountDisabledException;
import java.util.Collections;
import java.util.List;
import logging.GlobalLogger;
import model.DataBatch;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import provider.SharedStorage;
import query.QueryParams;
import server.SdkServer;

/** Jobs Y1-Y10: report batches and their upload, the device calls, the local store, log upload. */
public class SyncJobsTest extends SyncJobsTestBase {

    /**
     * Runs a report sync with the APP_FOREGROUND_PERIODIC_FLUSH trigger, which later shows up in
     * meta as t_p "afpf". It then calls drain() so that callers assert only after the queued work
     * has run.
     */
    void sendInteractionData() {
        SharedStorage.getReportsHandler(sdk()).syncInteractionData(app(), SyncTriggerPoint.APP_FOREGROUND_PERIODIC_FLUSH);
        drain();
    }

    /**
     * Fails the test unless exactly one batch row is stored, and returns that row.
     */
    DataBatch storedBatch() {
        List<DataBatch> batches = repo().storage.getBatchedData();
        assertEquals(1, batches.size());
        return batches.get(0);
    }

    /**
     * Inserts one data point per name, stamped with the current time, whose JSON payload holds the
     * name under EVENT_ACTION. Each insert must return a positive row id.
     */
    void insertPoints(String... names) throws Exception {
        for (String name : names) {
            assertTrue(repo().insertDataPoint(new DataPointEntity(System.currentTimeMillis(),
                    new JSONObject().put("EVENT_ACTION", name).toString())) > 0);
        }
    }

    @Test
    public void Y1_uploadStoredBatches() throws Exception {
        storeBatch(batch("b1", 1));
        storeBatch(batch("b2", 2));
        sendInteractionData();
        List<SdkServer.Call> calls = server.calls("/v2/sdk/report/" + sdk().initConfig.appId);
        assertEquals(2, calls.size());
        assertEquals("POST", calls.get(0).method);
        String uniqueId = repo().storage.getSdkIdentifiers().uniqueId;
        assertEquals(ContextHelper.getSha256ForString("b1" + "2024-01-01T00:00:00.000Z" + uniqueId),
                calls.get(0).headers.get("Moe-request-id"));
        JSONObject meta = server.reports.get(0).getJSONObject("meta");
        // No activity is started in this test, so the app is reported as in the background.
        assertEquals("background", meta.getString("appState"));
        assertEquals("afpf", meta.getString("t_p"));
        assertFalse(server.reports.get(0).has("MOE-REQUEST-ID"));
        // A successful upload deletes each sent batch row and records the sync time.
        assertTrue(repo().storage.getBatchedData().isEmpty());
        assertTrue(prefs().getLong("last_event_sync_time", 0L) > 0L);
    }

    /** Y1 failures: retry count and reasons (last 5), the retry limit, the failed-batch record, a disabled SDK. */
    @Test
    public void Y1_failedUploadRetriesThenDropsBatch() throws Exception {
        // Sets the batch retry limit to 6 so that six failures keep the batch and a seventh drops
        // it.
        syncTimings(60, 43200, 6);
        storeBatch(batch("b1", 7));
        for (int code : new int[]{500, 502, 500, 503, 504, 500}) {
            server.failNext.add(code);
            sendInteractionData();
        }
        DataBatch failed = storedBatch();
        assertEquals(6, failed.retryCount);
        // The reasons keep only the last five codes: the six codes 500,502,500,503,504,500 lose
        // the leading 500.
        assertEquals("[502,500,503,504,500]", failed.retryReasons);
        // The retry count is already at the limit of 6, so this failure drops the batch. The
        // record saved in the preference keeps the count and reasons as they stood before this
        // attempt, without 429.
        server.failNext.add(429);
        sendInteractionData();
        assertTrue(repo().storage.getBatchedData().isEmpty());
        JSONObject record = new JSONObject(prefs().getString("last_failed_batch_data", null));
        assertEquals(7, record.getLong("b_num"));
        assertEquals(6, record.getInt("r_c"));
        assertEquals("[502,500,503,504,500]", record.getString("r_r"));
        // The record travels with the next batch and goes once that one is sent.
        storeBatch(batch("b2", 8));
        sendInteractionData();
        // The dropped batch's record rides in the next batch's meta under l_b, and the preference
        // is cleared once that upload succeeds.
        assertEquals(7, server.reports.get(0).getJSONObject("meta").getJSONObject("l_b").getLong("b_num"));
        assertNull(prefs().getString("last_failed_batch_data", null));
        // Code 1000: the SDK is disabled, nothing is sent and the batch is kept as it was.
        storeBatch(batch("b3", 9));
        prefs().putString("feature_status", "{\"isSdkEnabled\":false}");
        int callsBefore = server.calls.size();
        sendInteractionData();
        assertEquals(callsBefore, server.calls.size());
        // Because nothing was sent, the stored batch's retry count stays 0.
        assertEquals(0, storedBatch().retryCount);
    }

    @Test
    public void Y2_batchThenQueueUploadOnPeriodicFlush() throws Exception {
        // A one-second periodic flush lets the upload happen while the activity is in the
        // foreground. The retry limit of 3 does not matter here.
        syncTimings(1, 43200, 3);
        insertPoints("ev0", "ev1", "ev2");
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        try {
            // All three points must arrive in a single report, which means they were batched
            // together before upload.
            eventually(() -> server.reports.size() == 1);
            String events = server.reports.get(0).getJSONArray("events").toString();
            assertTrue(events.contains("ev0") && events.contains("ev1") && events.contains("ev2"));
            assertEquals("afpf", server.reports.get(0).getJSONObject("meta").getString("t_p"));
            assertTrue(repo().storage.getDataPoints(10).isEmpty());
        } finally {
            // Runs in finally so the app returns to the background even when an assertion fails.
            activity.pause().stop();
        }
    }

    @Test
    public void Y3_batchMetaStampedBeforeUpload() throws Exception {
        // This batch has no meta, so every meta field checked below was added by the sync.
        long id = storeBatch(new JSONObject().put("events", new org.json.JSONArray()));
        server.failNext.add(500);
        sendInteractionData();
        JSONObject sent = server.calls("/v2/sdk/report/").get(0).json();
        JSONObject meta = storedBatch().payload.getJSONObject("meta");
        // The row id is unchanged: the stamped meta was written into the same row before the
        // failing upload. A retry therefore reuses the same bid.
        assertEquals(id, storedBatch().id);
        assertEquals(sent.getJSONObject("meta").getString("bid"), meta.getString("bid"));
        assertTrue(meta.getString("request_time").matches("\\d{4}-\\d\\d-\\d\\dT.*Z"));
        PushHandler stamper = new PushHandler(sdk(), 3);
        BatchInfo info = stamper.getMetaInfo(batch("b4", 4));
        assertEquals("b4", info.batchId);
        assertEquals(4, info.batchNumber);
        assertEquals("2024-01-01T00:00:00.000Z", info.requestTime);
        JSONObject noNumber = batch("b5", 5);
        noNumber.getJSONObject("meta").remove("b_num");
        // A meta without b_num yields a batch number of -1.
        assertEquals(-1, stamper.getMetaInfo(noNumber).batchNumber);
        // An unstored batch (id -1) gets its meta but no row is written.
        DataBatch unstored = new DataBatch(-1L, new JSONObject(), 0, "[]");
        stamper.handleBatchData(app(), unstored);
        assertTrue(unstored.payload.getJSONObject("meta").has("bid"));
        // The count is still 1, the batch stored at the start of this test, so the id -1 batch
        // added no row.
        assertEquals(1, repo().storage.getBatchedData().size());
    }

    @Test
    public void Y4_backgroundSchedulesSync() throws Exception {
        // An hour-long periodic flush keeps the flush from firing during the test. A background
        // sync delay of 0 lets sync start as soon as the app goes to the background.
        syncTimings(3600, 0, 3);
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        drain();
        // Drops whatever the foreground phase sent, so only reports caused by going to the
        // background are checked.
        server.reports.clear();
        insertPoints("bg");
        activity.pause().stop();
        eventually(() -> !server.reports.isEmpty());
        JSONObject report = server.reports.get(server.reports.size() - 1);
        // The last report carries the t_p value for a sync started by going to the background.
        assertEquals("ab", report.getJSONObject("meta").getString("t_p"));
        assertTrue(report.getJSONArray("events").toString().contains("bg"));
    }

    @Test
    public void Y5_deviceRegistrationOnTokenChange() throws Exception {
        app.inapp.InAppUtilsKt.processPushToken(app(), "t1");
        eventually(() -> !server.devices.isEmpty());
        SdkServer.Call call = server.calls("/v2/sdk/device/" + sdk().initConfig.appId).get(0);
        // 64 characters, the same length as the SHA-256 string checked against the report header
        // in Y1.
        assertEquals(64, call.headers.get("Moe-request-id").length());
        assertEquals("POST", call.method);
        JSONObject device = server.devices.get(0);
        assertEquals(android.os.Build.MODEL, device.getJSONObject("data").getString("MODEL"));
        assertTrue(device.getJSONObject("data").has("OS_VERSION"));
        assertEquals("t1", device.getJSONObject("query_params").getString("push_id"));
        // Calling the sync directly must also succeed and report that an FCM token is present.
        status.ModuleStatus result = repo().syncDeviceInfo();
        assertTrue(result.isSuccess);
        assertTrue(result.tokenState.isFcmTokenPresent);
        // Opted out of data tracking: no device details. Disabled: refused.
        prefs().putBoolean("data_tracking_opt_out", true);
        repo().syncDeviceInfo();
        // With the data-tracking opt-out set, the device data object is sent empty.
        assertEquals(0, server.devices.get(server.devices.size() - 1).getJSONObject("data").length());
        prefs().putString("feature_status", "{\"isSdkEnabled\":false}");
        try {
            repo().syncDeviceInfo();
            // AssertionError is an Error, not an Exception, so the catch below does not swallow it
            // and the test fails.
            throw new AssertionError("disabled SDK registered the device");
        } catch (Exception expected) {
            assertTrue(expected instanceof AccountDisabledException);
        }
    }

    /** The query params of each report upload (Y1); the third is sent opted out of data tracking. */
    @Test
    public void Y6_deviceQueryParams() throws Exception {
        repo().setGaidTrackingEnabled(true);
        prefs().putString("PREF_KEY_MOE_GAID", "g1");
        for (int i = 1; i <= 3; i++) {
            // Sets the opt-out explicitly on every pass, false for the first two uploads and true
            // only for the third.
            prefs().putBoolean("data_tracking_opt_out", i == 3);
            storeBatch(batch("b" + i, i));
            sendInteractionData();
        }
        JSONObject first = server.reports.get(0).getJSONObject("query_params");
        JSONObject second = server.reports.get(1).getJSONObject("query_params");
        assertEquals("g1", first.getString("moe_gaid"));
        assertEquals(android.os.Build.MODEL, first.getString("model"));
        assertTrue(first.has("device_tz") && first.has("os_ver") && first.has("manufacturer"));
        // The device id sent is the one stored in preferences, and it stays the same across
        // uploads.
        assertEquals(prefs().getString("core_device_unique_id", null), first.getString("device_unique_id"));
        assertEquals(first.getString("device_unique_id"), second.getString("device_unique_id"));
        // While opted out, the advertising id is left out even though GAID tracking is on.
        assertFalse(server.reports.get(2).getJSONObject("query_params").has("moe_gaid"));
    }

    @Test
    public void Y7_localStore() throws Exception {
        long id = repo().insertDataPoint(new DataPointEntity(1L, "{\"EVENT_ACTION\":\"x\"}"));
        assertTrue(id > 0);
        assertEquals(1L, repo().deleteDataPoints(Collections.singletonList(new DataPointEntity(id, 1L, "{}"))));
        assertEquals(1L, repo().deleteDataPoints(Collections.emptyList()));
        // A batch with id -1 has no row, so the update returns -1 and the table stays empty.
        assertEquals(-1, repo().updateBatch(new DataBatch(-1L, new JSONObject(), 0, "[]")));
        assertTrue(repo().storage.getBatchedData().isEmpty());
        long batchId = storeBatch(batch("b1", 1));
        // The update rewrites the stored row in place: one row changed, and the retry count reads
        // back as 2.
        assertEquals(1, repo().updateBatch(new DataBatch(batchId, batch("b1", 1), 2, "[500,500]")));
        assertEquals(2, storedBatch().retryCount);
        assertEquals(1, repo().deleteBatch(storedBatch()));
        repo().storeEventsBatchNumber(41L);
        assertEquals(41L, prefs().getLong("events_batch_number", 0L));
        assertTrue(repo().insertMessage(new MessageEntity("{\"m\":1}", 5L, 9L, "general", "c1")) > 0);
        // Reads the first MESSAGES row: the clicked flag starts at 0 and the campaign id is stored
        // as given. The cursor is closed by try-with-resources.
        try (Cursor c = repo().storage.databaseAccessor.queryRows("MESSAGES", new QueryParams(new String[]{"msgclicked", "campaign_id"}, null, null, null, null, -1))) {
            assertTrue(c.moveToFirst());
            assertEquals(0, c.getInt(0));
            assertEquals("c1", c.getString(1));
        }
    }

    @Test
    public void Y8_expiredDataCleanupOnAppOpen() throws Exception {
        DatabaseAccessor db = repo().storage.databaseAccessor;
        long nowMs = System.currentTimeMillis();
        long nowS = nowMs / 1000;
        // INAPPMSG ttl values are in seconds, while the other tables below use milliseconds.
        insert(db, "INAPPMSG", "ttl", nowS - 10, "status", "expired");
        insert(db, "INAPPMSG", "ttl", nowS - 10, "status", "active");
        insert(db, "INAPPMSG", "ttl", nowS + 100, "status", "expired");
        insert(db, "MESSAGES", "msgttl", nowMs - 10, "msg", "old");
        insert(db, "MESSAGES", "msgttl", nowMs + 100_000, "msg", "new");
        insert(db, "CAMPAIGNLIST", "ttl", nowMs - 10, "campaign_id", "old");
        insert(db, "CAMPAIGNLIST", "ttl", nowMs + 100_000, "campaign_id", "new");
        insert(db, "PUSH_REPOST_CAMPAIGNS", "expiry_time", nowMs - 10, "campaign_id", "old");
        insert(db, "PUSH_REPOST_CAMPAIGNS", "expiry_time", nowMs + 100_000, "campaign_id", "new");
        // Starting the activity is the app open that runs the cleanup. drain() lets the cleanup
        // finish before the activity is stopped.
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        drain();
        activity.pause().stop();
        // Only one of the three in-app rows may go. So neither a past ttl alone nor the expired
        // status alone removes both rows that have it.
        assertEquals(2, db.countRows("INAPPMSG"));
        // In each of the other tables, only the row whose time is already past is removed.
        assertEquals(1, db.countRows("MESSAGES"));
        assertEquals(1, db.countRows("CAMPAIGNLIST"));
        assertEquals(1, db.countRows("PUSH_REPOST_CAMPAIGNS"));
    }

    /**
     * Inserts a row straight through the accessor's database, with a time column and one other
     * column, and asserts that a positive row id came back.
     */
    static void insert(DatabaseAccessor db, String table, String timeColumn, long time, String column, String value) {
        ContentValues values = new ContentValues();
        values.put(timeColumn, time);
        values.put(column, value);
        assertTrue(db.database.insert(values, table) > 0);
    }

    @Test
    public void Y9_databaseAccess() {
        DatabaseAccessor plain = repo().storage.databaseAccessor;
        assertEquals("MOEInteractions", plain.database.helper.getDatabaseName());
        insert(plain, "CAMPAIGNLIST", "ttl", 1, "campaign_id", "a");
        insert(plain, "CAMPAIGNLIST", "ttl", 2, "campaign_id", "b");
        assertEquals(2, plain.countRows("CAMPAIGNLIST"));
        assertEquals(2, plain.clearTable("CAMPAIGNLIST"));
        assertEquals(0, plain.countRows("CAMPAIGNLIST"));
        // An unknown table gives -1 from both count and clear, and null from a query, instead of
        // throwing.
        assertEquals(-1, plain.countRows("NO_SUCH_TABLE"));
        assertEquals(-1, plain.clearTable("NO_SUCH_TABLE"));
        assertNull(plain.queryRows("NO_SUCH_TABLE", new QueryParams(null, null, null, null, null, -1)));
        sdk().initConfig.securityConfig = new SecurityConfig(new EncryptionConfig(true));
        // With encryption on in the security config, a new accessor opens a database with a
        // different name.
        assertEquals("MOEInteractions_Encrypted", new DatabaseAccessor(app(), sdk()).database.helper.getDatabaseName());
    }

    @Test
    public void Y9_upgradeGivesBatchTableItsRetryColumns() {
        // Builds a version-19 BATCH_DATA table with only the id and data columns.
        SQLiteDatabase old = app().openOrCreateDatabase("old", 0, null);
        old.execSQL("CREATE TABLE BATCH_DATA ( _id INTEGER PRIMARY KEY AUTOINCREMENT, batch_data TEXT )");
        old.setVersion(19);
        // Closing the database first lets DatabaseHelper open the file on its own connection and
        // run its upgrade.
        old.close();
        SQLiteDatabase upgraded = new DatabaseHelper(app(), "old", sdk()).getWritableDatabase();
        assertTrue(DatabaseHelper.isFieldExists(upgraded, "BATCH_DATA", "retry_count"));
        assertTrue(DatabaseHelper.isFieldExists(upgraded, "BATCH_DATA", "retry_reasons"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void Y10_sdkLogUpload() throws Exception {
        prefs().putString("sdk_debugger_session_id", "s1");
        // A debugger log config that expires a minute from now.
        repo().storeDebuggerLogConfig(new DebuggerLogConfig(1, System.currentTimeMillis() + 60_000, true));
        app.sdkcore.DebuggerHelper.enableRemoteLogging(app(), sdk(), RemoteLogConfig.SDK_DEBUGGER);
        // The sinks map is private and static, so reflection is used to reach the remote log sink
        // for this app id.
        java.lang.reflect.Field sinks = app.sdkcore.DebuggerHelper.class.getDeclaredField("sinks");
        sinks.setAccessible(true);
        logging.RemoteLogSink sink = ((java.util.Map<String, logging.RemoteLogSink>) sinks.get(null)).get(APP_ID);
        // Error case: the first upload is answered 500; the drain stops and keeps that line queued.
        String path = "/v1/sdk_logging/android/" + sdk().initConfig.appId;
        server.failNextOn.put(path, new java.util.concurrent.ConcurrentLinkedDeque<>(Collections.singletonList(500)));
        GlobalLogger.log(sdk().logger, 1, null, null, () -> "remote line 0", 0);
        // Waits for both the failed call and the end of processing, so the queue is checked only
        // after that drain has stopped.
        eventually(() -> server.calls(path).size() == 1 && !sink.processingState.get());
        assertTrue(sink.queue.toString().contains("remote line 0"));
        // The failed upload means the server recorded no logs.
        assertTrue(server.logs.isEmpty());
        // The next drain sends it, then the lines queued after it.
        for (int i = 1; i < 3; i++) {
            String line = "remote line " + i;
            GlobalLogger.log(sdk().logger, 1, null, null, () -> line, 0);
        }
        eventually(() -> sink.queue.isEmpty() && !sink.processingState.get());
        drain();
        String sent = server.logs.toString();
        assertTrue(sent.contains("remote line 0") && sent.contains("remote line 1") && sent.contains("remote line 2"));
        // The session id sent in meta comes from the sdk_debugger_session_id preference set at the
        // start of the test.
        assertEquals("s1", server.logs.get(0).getJSONObject("meta").getString("session_id"));
    }
}
