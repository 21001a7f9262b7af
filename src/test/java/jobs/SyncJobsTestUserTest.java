/*
 * Covers user deletion, turning the SDK off and on, environment switches and repository resets
 * against the fake server. Each test drives the controller or repository and then inspects server
 * calls, table row counts, preferences and files on disk. deleteUser is the shared path: it
 * registers a state listener, asks the controller to delete the user, drains, and waits until the
 * result callback has fired, so results and events are filled before assertions run. Tests that
 * need an identity store user_attribute_unique_id first, which becomes the identity sent to the
 * delete endpoint.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import app.core.Notifier;
import app.push.PushHandler;
import deletionresult.UserDeletionData;
import entity.DataPointEntity;
import entity.MessageEntity;
import flags.FeatureFlags;
import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.sadhguru.miracleofmind.MiracleOfMind;
import provider.SharedStorage;
import server.SdkServer;
import state.StateEvent;
import state.StateEventType;

/** Jobs U1-U8: user deletion, SDK disable and enable, and the data clears. */
public class SyncJobsTestUserTest extends SyncJobsTestBase {
    /**
     * Thread-safe lists that callbacks append to while the test reads them. results gets each
     * UserDeletionData, and events gets each StateEvent from the Notifier listener.
     */
    final List<UserDeletionData> results = new CopyOnWriteArrayList<>();
    final List<StateEvent> events = new CopyOnWriteArrayList<>();

    /**
     * The listener is added before deletion starts, so the USER_DELETED event cannot fire before
     * anyone listens. eventually then polls until the callback has delivered a result.
     */
    void deleteUser() {
        Notifier.addListener(sdk(), events::add);
        SharedStorage.getController(sdk()).deleteUser(app(), results::add);
        drain();
        eventually(() -> !results.isEmpty());
    }

    /**
     * A successful insert returns a positive row id, so a failed insert stops the test here rather
     * than later at a row count.
     */
    void addDataPoint(String name) throws Exception {
        assertTrue(repo().insertDataPoint(new DataPointEntity(System.currentTimeMillis(),
                new JSONObject().put("EVENT_ACTION", name).toString())) > 0);
    }

    long rows(String table) {
        return repo().storage.databaseAccessor.countRows(table);
    }

    @Test
    public void U1_deleteUserOnServer() throws Exception {
        // The stored unique id u1 becomes identity_value with identity_type unique_id. The body
        // also carries device_unique_id in query_params, and the request id header is 64
        // characters long.
        prefs().putString("user_attribute_unique_id", "u1");
        deleteUser();
        SdkServer.Call call = server.calls("/v1/sdk/customer/delete").get(0);
        JSONObject body = call.json();
        assertEquals("unique_id", body.getString("identity_type"));
        assertEquals("u1", body.getString("identity_value"));
        assertTrue(body.getJSONObject("query_params").has("device_unique_id"));
        assertEquals(64, call.headers.get("Moe-request-id").length());
        assertTrue(server.deletedUsers.contains("u1"));
        assertEquals(1, results.size());
        assertTrue(results.get(0).isSuccess);
    }

    /** U1 errors: a disabled SDK asks nothing; a server error gives false and keeps the data. */
    @Test
    public void U1_deletionFailures() throws Exception {
        prefs().putString("user_attribute_unique_id", "u1");
        // The flush's upload goes first, then the deletion: both fail.
        server.failNext.addAll(java.util.Arrays.asList(500, 500));
        // The storage helper's directory is created on disk so the test can check that a failed
        // deletion leaves local files in place.
        File dir = new File(new helpers.StorageHelper(app(), sdk()).path);
        assertTrue(dir.mkdirs());
        deleteUser();
        // Both queued 500s are used up, so the result is false and the directory survives.
        assertFalse(results.get(0).isSuccess);
        assertTrue(dir.exists());
        // With the SDK disabled, the second deletion gets a false result without any request: the
        // delete endpoint was still called only once, by the first attempt.
        prefs().putString("feature_status", "{\"isSdkEnabled\":false}");
        deleteUser();
        assertEquals(2, results.size());
        assertFalse(results.get(1).isSuccess);
        assertEquals(1, server.calls("/v1/sdk/customer/delete").size());
    }

    @Test
    public void U2_clearLocalDataAfterDeletion() throws Exception {
        prefs().putString("user_attribute_unique_id", "u1");
        // Seeds every kind of local data deletion must remove: an image file under the storage
        // path, a message, and a raw USERATTRIBUTES row.
        File dir = new File(new helpers.StorageHelper(app(), sdk()).path);
        assertTrue(new File(dir, "images").mkdirs());
        assertTrue(new File(dir, "images/a.png").createNewFile());
        repo().insertMessage(new MessageEntity("m", 1L, Long.MAX_VALUE, "t", "c"));
        ContentValues attribute = new ContentValues();
        attribute.put("attribute_name", "city");
        attribute.put("attribute_value", "Pune");
        assertTrue(repo().storage.databaseAccessor.database.insert(attribute, "USERATTRIBUTES") > 0);
        deleteUser();
        assertTrue(results.get(0).isSuccess);
        // After a successful deletion, the directory, both tables and the stored unique id are all
        // gone. The event may arrive after the result, hence the second wait.
        assertFalse(dir.exists());
        assertEquals(0, rows("MESSAGES"));
        assertEquals(0, rows("USERATTRIBUTES"));
        assertNull(prefs().getString("user_attribute_unique_id", null));
        eventually(() -> !events.isEmpty());
        assertEquals(StateEventType.USER_DELETED, events.get(0).type);
        assertFalse(events.get(0).isComplete);
    }

    @Test
    public void U3_flushThenResetBeforeDeletion() throws Exception {
        prefs().putString("user_attribute_unique_id", "u1");
        addDataPoint("pending");
        deleteUser();
        List<SdkServer.Call> calls = server.calls;
        // Both indexes start at -1, and each keeps the last matching call. A missing report fails
        // report >= 0, and a delete sent before the flush fails report < delete.
        int report = -1;
        int delete = -1;
        for (int i = 0; i < calls.size(); i++) {
            if (calls.get(i).path.startsWith("/v2/sdk/report/") && calls.get(i).body.contains("pending")) {
                report = i;
            } else if (calls.get(i).path.equals("/v1/sdk/customer/delete")) {
                delete = i;
            }
        }
        assertTrue(report >= 0 && report < delete);
        // Once the pending point has been flushed and the user deleted, neither the data point
        // table nor the batch table keeps any row.
        assertEquals(0, rows("DATAPOINTS"));
        assertEquals(0, rows("BATCH_DATA"));
    }

    @Test
    public void U4_deletionResultDeliveredOnce() throws Exception {
        prefs().putString("user_attribute_unique_id", "u1");
        // Records, for each delivery, whether the callback ran on the main looper.
        List<Boolean> onMain = new CopyOnWriteArrayList<>();
        SharedStorage.getController(sdk()).deleteUser(app(), data -> {
            onMain.add(android.os.Looper.myLooper() == android.os.Looper.getMainLooper());
            results.add(data);
        });
        drain();
        eventually(() -> !results.isEmpty());
        // A second drain after the first result gives any duplicate delivery a chance to run
        // before the count is checked.
        drain();
        assertEquals(1, results.size());
        assertEquals(true, onMain.get(0));
        assertTrue(results.get(0).isSuccess);
    }

    @Test
    public void U5_disableThenEnableSdk() throws Exception {
        addDataPoint("tracked");
        repo().insertMessage(new MessageEntity("m", 1L, Long.MAX_VALUE, "t", "c"));
        // The handler is built with the sdk instance and 1. Per the assertions below, opting out
        // turns the whole SDK off.
        PushHandler state = new PushHandler(sdk(), 1);
        state.optOutOfPush(app(), false);
        drain();
        // Turning the SDK off writes feature_status false and clears data points, messages and the
        // user session.
        assertEquals("{\"isSdkEnabled\":false}", prefs().getString("feature_status", null));
        assertEquals(0, rows("DATAPOINTS"));
        assertEquals(0, rows("MESSAGES"));
        assertNull(prefs().getString("user_session", null));
        // Already disabled: nothing happens.
        addDataPoint("kept");
        // The SDK is already off, so this second opt-out clears nothing, and the data point
        // "kept", added after the first one, survives.
        state.optOutOfPush(app(), false);
        drain();
        assertEquals(1, rows("DATAPOINTS"));
        FeatureFlags.isForeground = true;
        // Opting back in, with the foreground flag set, writes status true and creates a new user
        // session.
        state.optInToPush(app(), false);
        drain();
        assertEquals("{\"isSdkEnabled\":true}", prefs().getString("feature_status", null));
        assertNotNull(prefs().getString("user_session", null));
        // Asynchronously: the status is written by the task (kind 12).
        state.updateSdkEnabledStatus(app(), new core.model.SdkStatus(false), true);
        drain();
        assertEquals("{\"isSdkEnabled\":false}", prefs().getString("feature_status", null));
    }

    @Test
    public void U6_environmentSwitchClearsCachedData() throws Exception {
        app.inapp3.InAppController environment = moengage.richpush.util.RichPushUtils.getInAppController();
        // The first call records the current environment, so the next call with the same
        // environment is not a switch.
        environment.setupEnvironment(app(), sdk());
        addDataPoint("live");
        storeBatch(batch("b1", 1));
        repo().storage.storageProvider.keyValueStore.put("remote_configuration", "{}");
        repo().setLastSyncTime(5L);
        repo().storeConfigSyncTime(5L);
        repo().setConfigFetched(true);
        environment.setupEnvironment(app(), sdk());
        // The environment is unchanged, so the seeded data point survives.
        assertEquals(1, rows("DATAPOINTS"));
        sdk().initConfig.environment = new app.config.EnvironmentConfig(true);
        // Switching to the test environment clears data points, batches and the stored remote
        // config. It resets both sync times to 0 (the -1 defaults tell a written 0 from a missing
        // key), clears the config-fetched flag and the session, and stores TEST as
        // core_environment.
        environment.setupEnvironment(app(), sdk());
        assertEquals(0, rows("DATAPOINTS"));
        assertEquals(0, rows("BATCH_DATA"));
        assertNull(repo().storage.storageProvider.keyValueStore.findEntry("remote_configuration"));
        assertEquals(0L, prefs().getLong("last_event_sync_time", -1L));
        assertEquals(0L, prefs().getLong("last_config_sync_time", -1L));
        assertFalse(repo().isConfigFetched());
        assertNull(prefs().getString("user_session", null));
        assertEquals("TEST", prefs().getString("core_environment", null));
    }

    @Test
    public void U7_repositoryResets() throws Exception {
        addDataPoint("a");
        storeBatch(batch("b1", 1));
        repo().insertMessage(new MessageEntity("m", 1L, Long.MAX_VALUE, "t", "c"));
        SyncJobsTest.insert(repo().storage.databaseAccessor, "INAPPMSG", "ttl", 1L, "status", "active");
        prefs().putString("user_session", "{}");
        prefs().putString("APP_UUID", "x");
        // resetStorage empties data points and batches but leaves the message row.
        repo().resetStorage();
        assertEquals(0, rows("DATAPOINTS"));
        assertEquals(0, rows("BATCH_DATA"));
        assertEquals(1, rows("MESSAGES"));
        // After clearInAppData as well, messages, in-app rows, the user session and APP_UUID are
        // all gone.
        repo().clearInAppData();
        assertEquals(0, rows("MESSAGES"));
        assertEquals(0, rows("INAPPMSG"));
        assertNull(prefs().getString("user_session", null));
        assertNull(prefs().getString("APP_UUID", null));
    }

    /** The app as it starts with the database an earlier start with storage encryption on left. */
    public static class EncryptedStorageApp extends MiracleOfMind {
        @Override
        public void onCreate() {
            // Creates an empty database file under the encrypted name before super.onCreate runs,
            // so SDK start-up finds it. The parent directory may not exist yet, hence mkdirs.
            File encrypted = getDatabasePath("MOEInteractions_Encrypted");
            encrypted.getParentFile().mkdirs();
            SQLiteDatabase.openOrCreateDatabase(encrypted, null).close();
            super.onCreate();
        }
    }

    @Test
    @Config(application = EncryptedStorageApp.class)
    public void U8_encryptedStorageResetAtInit() {
        // With that application in place, start-up has removed the encrypted database and is using
        // the plain one.
        assertFalse(app().getDatabasePath("MOEInteractions_Encrypted").exists());
        assertTrue(app().getDatabasePath("MOEInteractions").exists());
    }
}
