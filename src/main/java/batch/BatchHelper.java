package batch;

import android.content.Context;

import app.core.repository.SdkRepository;
import app.debuglog.ContextHelper;
import app.meta.BatchCreationMeta;
import app.sync.log.BatchHelperLog;
import app.sync.log.BatchHelperValueLog;
import conditions.LoggingMessageSupplier;
import device.DevicePreferences;
import entity.DataPointEntity;
import inapp.InAppBooleanLog;
import logging.GlobalLogger;
import model.DataBatch;
import parser.SessionParser;
import provider.SharedStorage;
import sdk.SdkInstance;
import session.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The core's batch creator for one SDK instance (its batching work belongs to the reports sync code). */
public class BatchHelper {
    public final SdkInstance sdkInstance;

    public BatchHelper(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
    }

    /** Data points read from storage for one batch. */
    public static final int DATA_POINTS_PER_BATCH = 100;
    /** Largest events JSON of one batch, in characters; a single larger data point is dropped. */
    public static final int MAX_BATCH_SIZE = 200 * 1024;

    private final Object lock = new Object();

    /**
     * Moves the stored data points into BATCH_DATA rows, oldest first, DATA_POINTS_PER_BATCH at
     * most per row and within MAX_BATCH_SIZE. A data point goes out of storage only after its batch
     * is written; a failed write or delete stops the loop so nothing is batched twice. With
     * shouldCreateBatchWithEmptyDataPoint and no data point at all, one batch with no events is
     * written (it still carries the meta and the session).
     */
    public void createAndSaveBatches(Context context, UserSession session, boolean shouldCreateBatchWithEmptyDataPoint) {
        synchronized (lock) {
            try {
                GlobalLogger.log(sdkInstance.logger, 0, null, null, new InAppBooleanLog(shouldCreateBatchWithEmptyDataPoint, this, 2), 7);
                SdkRepository repository = SharedStorage.getRepository(context, sdkInstance);
                boolean batchWritten = false;
                while (true) {
                    List<DataPointEntity> dataPoints = repository.storage.getDataPoints(DATA_POINTS_PER_BATCH);
                    if (dataPoints.isEmpty()) {
                        GlobalLogger.log(sdkInstance.logger, 0, null, null, new BatchHelperLog(this, 3), 7);
                        break;
                    }
                    GlobalLogger.log(sdkInstance.logger, 0, null, null, new BatchHelperLog(this, 2), 7);
                    if (!createBatchesForDataPoints(repository, dataPoints, session)) {
                        break;
                    }
                    batchWritten = true;
                }
                if (!batchWritten && shouldCreateBatchWithEmptyDataPoint) {
                    GlobalLogger.log(sdkInstance.logger, 0, null, null, new BatchHelperLog(this, 4), 7);
                    writeBatch(repository, new BatchCreationMeta(new JSONObject().put("events", new JSONArray()), new ArrayList(), new ArrayList()), session);
                }
                GlobalLogger.log(sdkInstance.logger, 0, null, null, new BatchHelperLog(this, 5), 7);
            } catch (Throwable t) {
                GlobalLogger.log(sdkInstance.logger, 1, t, null, new BatchHelperLog(this, 6), 4);
            }
        }
    }

    /**
     * Writes one batch from the data points and deletes the ones it holds and the ones dropped for
     * size; false when nothing more should be done in this run.
     */
    private boolean createBatchesForDataPoints(SdkRepository repository, List<DataPointEntity> dataPoints, UserSession session) throws JSONException {
        BatchCreationMeta batchMeta = getBatchData(dataPoints);
        ArrayList dropped = batchMeta.droppedEvents;
        for (Object dataPoint : dropped) {
            GlobalLogger.log(sdkInstance.logger, 2, null, null, new LoggingMessageSupplier(this, 25, dataPoint), 6);
        }
        if (batchMeta.batchedEvents.isEmpty()) {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new BatchHelperLog(this, 7), 7);
            // Only dropped data points: remove them so the next read gets new ones.
            return !dropped.isEmpty() && repository.deleteDataPoints(dropped) != -1L;
        }
        if (writeBatch(repository, batchMeta, session) == -1L) {
            GlobalLogger.log(sdkInstance.logger, 1, null, null, new BatchHelperLog(this, 8), 6);
            return false;
        }
        ArrayList done = new ArrayList(batchMeta.batchedEvents);
        done.addAll(dropped);
        if (repository.deleteDataPoints(done) == -1L) {
            GlobalLogger.log(sdkInstance.logger, 1, null, null, new BatchHelperLog(this, 9), 6);
            return false;
        }
        return true;
    }

    /**
     * Splits the data points into the ones that fit one batch, in order, and the ones that are too
     * large alone. Once the batch is full the rest stay stored for the next batch.
     */
    public BatchCreationMeta getBatchData(List<DataPointEntity> dataPoints) throws JSONException {
        JSONArray events = new JSONArray();
        ArrayList dropped = new ArrayList();
        ArrayList batched = new ArrayList();
        int size = 0;
        for (DataPointEntity dataPoint : dataPoints) {
            int length = dataPoint.details.length();
            if (length > MAX_BATCH_SIZE) {
                GlobalLogger.log(sdkInstance.logger, 2, null, null, new BatchHelperLog(this, 11), 6);
                dropped.add(dataPoint);
                continue;
            }
            if (size + length > MAX_BATCH_SIZE) {
                GlobalLogger.log(sdkInstance.logger, 0, null, null, new BatchHelperLog(this, 12), 7);
                break;
            }
            events.put(new JSONObject(dataPoint.details));
            batched.add(dataPoint);
            size += length;
        }
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new BatchHelperLog(this, 10), 7);
        return new BatchCreationMeta(new JSONObject().put("events", events), dropped, batched);
    }

    /** Adds the meta (batch id, request time, batch number, device preference, session) and stores the batch. */
    private long writeBatch(SdkRepository repository, BatchCreationMeta batchMeta, UserSession session) throws JSONException {
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new BatchHelperLog(this, 1), 7);
        JSONObject batch = batchMeta.batch;
        long batchNumber = repository.storage.storageProvider.preferences.getLong("events_batch_number", 0L) + 1;
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new BatchHelperValueLog(this, batchNumber, 0), 7);
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new BatchHelperLog(this, 14), 7);
        JSONObject meta = new JSONObject();
        meta.put("bid", ContextHelper.generateBatchId());
        meta.put("request_time", ContextHelper.currentIsoTime());
        meta.put("b_num", batchNumber);
        DevicePreferences devicePreferences = repository.storage.getDevicePreferences();
        if (devicePreferences != null && devicePreferences.isDataTrackingOptedOut) {
            meta.put("dev_pref", new JSONObject().put("e_t_p", false));
        }
        if (session != null) {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new BatchHelperLog(this, 0), 7);
            JSONObject sessionJson = SessionParser.toJson(session);
            if (sessionJson != null) {
                meta.put("session", sessionJson);
            }
        }
        batch.put("meta", meta);
        long id = repository.storage.writeBatch(new DataBatch(-1L, batch, 0, "[]"));
        if (id != -1L) {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new BatchHelperValueLog(this, batchNumber, 1), 7);
            repository.storeEventsBatchNumber(batchNumber);
        }
        return id;
    }
}
