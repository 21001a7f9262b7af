/*
 * Turns stored data into batches and uploads them one at a time through the repository's
 * sendReport. batchAndSyncInteractionData batches first and then submits a sync task. syncData is
 * the upload loop: it adds debug meta to each batch, sends it, deletes it on success and passes a
 * failure to onSyncDataFail, which either records a retry or drops the batch. A per-instance lock
 * stops two syncData loops of the same handler from overlapping. A dropped batch leaves a summary
 * in preferences, and later batches carry it as meta until a send succeeds.
 */
package app.sync.log;

import flags.FeatureFlags;

import app.convert.BatchDataLog;
import app.core.repository.SdkRepository;
import app.database.support.DatabaseAccessor;
import app.debuglog.ContextHelper;
import app.dispatch.TaskRunnable;
import app.meta.ReportAddMeta;
import app.network.model.ReportAddResponse;
import app.push.PushHandler;
import batch.BatchHelper;
import batchmeta.BatchInfo;
import conditions.LoggingMessageSupplier;
import inapp.InAppLogFlagged;
import logging.GlobalLogger;
import model.DataBatch;
import prefs.PrefsStore;
import provider.SharedStorage;
import sdk.SdkInstance;
import local.DataStorage;
import storagelogs.DataCountLog;
import tasks.Task;

import android.content.Context;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReportsHandler {
    public final SdkInstance sdkInstance;
    public final BatchHelper batchHelper;
    /**
     * Monitor taken only by syncData; the other methods here do not lock it.
     */
    public final Object lock;

    public ReportsHandler(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
        this.batchHelper = new BatchHelper(sdkInstance);
        this.lock = new Object();
    }

    /**
     * Writes into the batch's "meta" object in place, so the changes travel with dataBatch.payload
     * when it is sent. Two inputs throw inside the try: a payload without "meta", or
     * lastFailedBatchData that is not valid JSON object text. The error is logged, and any keys
     * already put stay set.
     */
    public final void appendDebugMetaData(DataBatch dataBatch, String appState, SyncTriggerPoint conditionalPropertyParcel, String lastFailedBatchData) {
        SdkInstance sdkInstance = this.sdkInstance;
        try {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new ReportsHandlerLog(this, 0), 7);
            JSONObject metaJson = dataBatch.payload.getJSONObject("meta");
            metaJson.put("appState", appState);
            // Optional keys are added only when they have data: t_p when a trigger point is given,
            // r_c and r_r after at least one failed send, and l_b when a failed-batch summary is
            // stored.
            if (conditionalPropertyParcel != null) {
                metaJson.put("t_p", conditionalPropertyParcel.value);
            }
            if (dataBatch.retryCount > 0) {
                metaJson.put("r_c", dataBatch.retryCount);
                metaJson.put("r_r", dataBatch.retryReasons);
            }
            if (lastFailedBatchData != null) {
                // The stored summary is parsed back into an object, so it nests as JSON rather
                // than as a quoted string.
                metaJson.put("l_b", new JSONObject(lastFailedBatchData));
            }
        } catch (Throwable exception) {
            GlobalLogger.log(sdkInstance.logger, 1, exception, null, new ReportsHandlerLog(this, 1), 4);
        }
    }

    public final void batchAndSyncInteractionData(Context context, SyncTriggerPoint conditionalPropertyParcel) {
        GlobalLogger.log(this.sdkInstance.logger, 0, null, null, new ReportsHandlerLog(this, 2), 7);
        // Batching runs first and without force, so the new batches are in storage before the sync
        // is handed to the task handler.
        batchData(context, false);
        syncInteractionData(context, conditionalPropertyParcel);
    }

    public final void batchData(Context context, boolean forceBatch) {
        SdkInstance sdkInstance = this.sdkInstance;
        try {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new ReportsHandlerLog(this, 3), 7);
            // The session handler's current session goes to the helper together with forceBatch. A
            // failure is logged and not rethrown, so a caller such as batchAndSyncInteractionData
            // still goes on to sync.
            this.batchHelper.createAndSaveBatches(context, SharedStorage.getSessionHandler(context, sdkInstance).session, forceBatch);
        } catch (Throwable exception) {
            GlobalLogger.log(sdkInstance.logger, 1, exception, null, new ReportsHandlerLog(this, 4), 4);
        }
    }

    /**
     * Handles one failed send. Response code 1000 returns at once: the batch is left unchanged and
     * the closing log line is skipped. Otherwise the stored retryCount decides. At or above
     * maxReportAddBatchRetry, the batch is summarised into preferences and deleted. Below it, the
     * count and reasons are updated and saved. Example with a max of 3: failures at counts 0, 1
     * and 2 raise the count to 1, 2 and 3, and the fourth failure, seen at count 3, deletes the
     * batch. A JSONException escapes if retryReasons is not JSON array text.
     */
    public final void onSyncDataFail(ReportAddResponse response, DataBatch dataBatch, BatchInfo batchInfo, SdkRepository sdkRepository) throws JSONException {
        SdkInstance sdkInstance = this.sdkInstance;
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new ReportsSyncResponseLog(this, response, 0), 7);
        int i = response.responseCode;
        if (i == 1000) {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new ReportsHandlerLog(this, 5), 7);
            return;
        } else {
            if (dataBatch.retryCount >= sdkInstance.remoteConfig.dataTrackingConfig.maxReportAddBatchRetry) {
                GlobalLogger.log(sdkInstance.logger, 0, null, null, new ReportsHandlerLog(this, 6), 7);
                JSONObject failedBatch = new JSONObject();
                // The summary holds the batch number, the retry count and the reasons string.
                // syncData reads it back later, and appendDebugMetaData sends it as l_b.
                failedBatch.put("b_num", batchInfo.batchNumber);
                failedBatch.put("r_c", dataBatch.retryCount);
                failedBatch.put("r_r", dataBatch.retryReasons);
                String failedBatchData = failedBatch.toString();
                DataStorage localStorage = sdkRepository.storage;
                try {
                    // A failed preference write is logged through the storage's own logger and
                    // does not stop the delete below.
                    localStorage.storageProvider.preferences.putString("last_failed_batch_data", failedBatchData);
                } catch (Throwable exception) {
                    GlobalLogger.log(((SdkInstance) localStorage.sdkInstance).logger, 1, exception, null, new DataCountLog(localStorage, 6), 4);
                }
                sdkRepository.deleteBatch(dataBatch);
            } else {
                GlobalLogger.log(sdkInstance.logger, 0, null, null, new ReportsBatchLog(this, batchInfo, 0), 7);
                // The count rises before the reasons are rewritten. updateBatch below persists
                // both together; until then the change exists only on this object.
                dataBatch.retryCount++;
                String reasons = dataBatch.retryReasons;
                GlobalLogger.log(sdkInstance.logger, 0, null, null, new BatchDataLog(this, reasons, i), 7);
                JSONArray reasonArray = new JSONArray(reasons);
                // only the last five failure codes are kept
                if (reasonArray.length() == 5) {
                    reasonArray.remove(0);
                }
                // The new code is appended as a number. Example: "[500,502,503,504,429]" with code
                // 408 loses 500 and becomes "[502,503,504,429,408]".
                reasonArray.put(i);
                GlobalLogger.log(sdkInstance.logger, 0, null, null, new LoggingMessageSupplier(this, 27, reasonArray), 7);
                String updatedReasons = reasonArray.toString();
                dataBatch.retryReasons = updatedReasons;
                GlobalLogger.log(sdkInstance.logger, 0, null, null, new ReportsRetryLog(this, dataBatch, 0), 7);
                sdkRepository.updateBatch(dataBatch);
            }
        }
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new ReportsHandlerLog(this, 7), 7);
    }

    /**
     * Uploads every stored batch while holding the lock. Returns true once storage is empty, and
     * false on the first failed send or on any Throwable. Batches are read in rounds: after a
     * round is sent, storage is read again, so batches written in the meantime go out in the same
     * call. Each success deletes its batch and stamps last_event_sync_time in milliseconds, so
     * stopping part-way leaves only unsent batches behind.
     */
    public final boolean syncData(Context context, SyncTriggerPoint conditionalPropertyParcel, boolean isBackgroundSync) {
        synchronized (this.lock) {
            try {
                GlobalLogger.log(this.sdkInstance.logger, 0, null, null, new InAppLogFlagged(4, this, conditionalPropertyParcel, isBackgroundSync), 7);
                LinkedHashMap repositoryCache = SharedStorage.repositories;
                SdkRepository sdkRepository = SharedStorage.getRepository(context, this.sdkInstance);
                PushHandler batchUpdater = new PushHandler(this.sdkInstance, 3);
                while (true) {
                    List batches = sdkRepository.storage.getBatchedData();
                    DataStorage localStorage = sdkRepository.storage;
                    SdkInstance storageSdkInstance = (SdkInstance) localStorage.sdkInstance;
                    long pendingBatchCount;
                    try {
                        GlobalLogger.log(storageSdkInstance.logger, 0, null, null, new DataCountLog(localStorage, 26), 7);
                        // The row count is used only for the close-connection decision. If
                        // counting throws, 0 is used instead.
                        pendingBatchCount = localStorage.databaseAccessor.countRows("BATCH_DATA");
                    } catch (Throwable exception) {
                        GlobalLogger.log(storageSdkInstance.logger, 1, exception, null, new DataCountLog(localStorage, 27), 4);
                        pendingBatchCount = 0L;
                    }
                    if (batches.isEmpty()) {
                        GlobalLogger.log(this.sdkInstance.logger, 0, null, null, new ReportsHandlerLog(this, 8), 7);
                        return true;
                    }
                    Iterator iterator = batches.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        int nextIndex = index + 1;
                        DataBatch batch = (DataBatch) iterator.next();
                        batchUpdater.handleBatchData(context, batch);
                        GlobalLogger.log(this.sdkInstance.logger, 0, null, null, new ReportsRetryLog(this, batch, 1), 7);
                        // the connection is closed with the last pending batch, unless the app is in foreground
                        boolean closeConnection;
                        // Example in the background with pendingBatchCount 3: indexes 0 and 1 keep
                        // the connection, and index 2 closes it. A count of -1 closes on every
                        // batch. A count of 0, as after a failed count, never matches an index, so
                        // nothing closes.
                        if (pendingBatchCount != -1L && index != pendingBatchCount - 1L || FeatureFlags.isForeground) {
                            closeConnection = false;
                        } else {
                            closeConnection = true;
                        }
                        GlobalLogger.log(this.sdkInstance.logger, 0, null, null, new ReportsConnectionLog(this, closeConnection, index, batches, pendingBatchCount), 7);
                        // The failed-batch summary is read for each batch, so every batch carries
                        // it until a success clears it.
                        String lastFailedBatchData = sdkRepository.storage.storageProvider.preferences.getString("last_failed_batch_data", null);
                        appendDebugMetaData(batch, FeatureFlags.isForeground ? "foreground" : "background", conditionalPropertyParcel, lastFailedBatchData);
                        BatchInfo batchInfo = batchUpdater.getMetaInfo(batch.payload);
                        GlobalLogger.log(this.sdkInstance.logger, 0, null, null, new ReportsBatchLog(this, batchInfo, 1), 7);
                        // The first argument is a SHA-256 of batchId, requestTime and the SDK
                        // unique id, joined with no separator.
                        ReportAddResponse response = sdkRepository.sendReport(ContextHelper.getSha256ForString((String) batchInfo.batchId + (String) batchInfo.requestTime + (String) sdkRepository.storage.getSdkIdentifiers().uniqueId), batch.payload,
                                new ReportAddMeta(closeConnection, isBackgroundSync));
                        GlobalLogger.log(this.sdkInstance.logger, 0, null, null, new ReportsSyncResponseLog(this, response, 1), 7);
                        // A failed send stops the whole sync at this batch; later batches wait for
                        // the next call.
                        if (!response.isSuccess) {
                            onSyncDataFail(response, batch, batchInfo, sdkRepository);
                            return false;
                        }
                        if (lastFailedBatchData != null) {
                            // The stored summary is cleared only when one was attached to this
                            // successful send.
                            sdkRepository.clearFailedBatch();
                        }
                        sdkRepository.deleteBatch(batch);
                        long currentTimeMillis = System.currentTimeMillis();
                        sdkRepository.storage.storageProvider.preferences.putLong(currentTimeMillis, "last_event_sync_time");
                        // index moves on only after a success. It counts the batches sent in this
                        // round and restarts at 0 when storage is read again.
                        index = nextIndex;
                    }
                }
            } catch (Throwable exception) {
                // Any Throwable, including a JSONException from onSyncDataFail, ends the sync with
                // false. Batches already deleted stay deleted.
                GlobalLogger.log(this.sdkInstance.logger, 1, exception, null, new ReportsHandlerLog(this, 9), 4);
                return false;
            }
        }
    }

    /**
     * Hands the send to the SDK task handler as a task named SEND_INTERACTION_DATA, built on
     * TaskRunnable kind 23. A failure to submit is logged, not thrown.
     */
    public final void syncInteractionData(Context context, SyncTriggerPoint conditionalPropertyParcel) {
        SdkInstance sdkInstance = this.sdkInstance;
        try {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new ReportsHandlerLog(this, 10), 7);
            sdkInstance.taskHandler.submit(new Task("SEND_INTERACTION_DATA", true, new TaskRunnable(this, context, conditionalPropertyParcel, 23)));
        } catch (Throwable exception) {
            GlobalLogger.log(sdkInstance.logger, 1, exception, null, new ReportsHandlerLog(this, 11), 4);
        }
    }
}
