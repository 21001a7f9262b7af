package jobs;

import app.core.repository.SdkRepository;
import app.remoteconfig.RemoteConfig;
import app.config.DataTrackingConfig;
import model.DataBatch;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import provider.SharedStorage;
import storage.preferences.KeyValueStore;
import testsupport.SdkTest;

/** The SDK's server on this machine for the sync, REST and deletion jobs, and their shared helpers. */
public abstract class SyncJobsTestBase extends SdkTest {

    @Before
    public void startServer() throws Exception {
        useServer();
        // What the app's start sent (its first batch) is not part of the tests.
        server.calls.clear();
        server.reports.clear();
    }

    protected SdkRepository repo() {
        return SharedStorage.getRepository(app(), sdk());
    }

    protected KeyValueStore prefs() {
        return repo().storage.storageProvider.preferences;
    }

    protected long storeBatch(JSONObject payload) {
        return repo().storage.writeBatch(new DataBatch(-1L, payload, 0, "[]"));
    }

    protected static JSONObject batch(String bid, long number) throws Exception {
        return new JSONObject().put("events", new JSONArray().put(new JSONObject().put("EVENT_ACTION", "e" + number)))
                .put("meta", new JSONObject().put("bid", bid).put("request_time", "2024-01-01T00:00:00.000Z").put("b_num", number));
    }

    /** The remote config in force with other sync timings (s) and batch retry limit. */
    protected void syncTimings(long periodicFlush, long backgroundSync, long maxRetry) {
        RemoteConfig rc = sdk().remoteConfig;
        DataTrackingConfig d = rc.dataTrackingConfig;
        sdk().remoteConfig = new RemoteConfig(rc.isAppEnabled, rc.moduleStatus, new DataTrackingConfig(d.dataSyncRetryInterval,
                periodicFlush, d.eventBatchCount, d.blockedEvents, d.flushEvents, d.userAttributeCacheTime, d.blockedUniqueIdRegex,
                d.gdprEvents, true, d.blockedUserAttributes, backgroundSync, d.eventCacheLimit, true, maxRetry, d.whitelistedEvents),
                rc.analyticsConfig, rc.pushConfig, rc.logConfig, rc.rttConfig, rc.inAppConfig, rc.networkConfig, rc.syncInterval);
    }
}
