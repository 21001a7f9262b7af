/*
 * Moves test in-app data points from memory into local storage, groups stored events into batches
 * and uploads them. batchAndSyncData runs createAndSaveBatches and then syncData unless the
 * instance is disabled. createAndSaveBatches first calls writeEventsToStorage, which drains the
 * state holder's in-memory list into event rows stamped with the current campaign id. Batching and
 * syncing hold the same lock, so for one helper they never run at the same time, and both return
 * early when the feature check fails. Each method catches and logs its failures instead of
 * throwing them to the caller.
 */
package nortavan;

import flags.FeatureFlags;

import collections.MapBuilder;

import android.content.Context;

import app.debuglog.ContextHelper;
import app.debuglog.DateFormatter;

import app.inapp4.InAppUtils;
import app.inapp4.SdkRegistry;

import testinappmodel.NortaVanData;
import testinappmodel.NortaVanDataPoint;

import entities.TestInAppBatch;
import entities.TestInAppEvent;

import inapp.InAppStateHolder;
import inapp.InAppRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import conditions.LoggingMessageSupplier;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import serializers.EventSerializer;

import exceptions.SdkDisabledException;

import org.json.JSONArray;
import org.json.JSONObject;

import logging.GlobalLogger;

import sdk.ApiError;
import sdk.SdkInstance;

public final class NortaVanHelper {
    /**
     * Guards createAndSaveBatches and syncData. writeEventsToStorage is covered only when it is
     * called from createAndSaveBatches.
     */
    public final Object lock = new Object();
    public final SdkInstance sdkInstance;

    public NortaVanHelper(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
    }

    public final void batchAndSyncData(Context context) {
        SdkInstance sdkInstance = this.sdkInstance;
        try {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new NortaVanHelperLog(this, 0), 7);
            // A disabled instance skips both steps, so nothing is written or sent.
            if (SdkRegistry.getInstanceState(sdkInstance).isDisabled) {
                GlobalLogger.log(sdkInstance.logger, 0, null, null, new NortaVanHelperLog(this, 1), 7);
            } else {
                // Batches are built first, so events stored by this call are sent by the same
                // call.
                createAndSaveBatches(context);
                syncData(context);
            }
        } catch (Throwable error) {
            GlobalLogger.log(sdkInstance.logger, 1, error, null, new NortaVanHelperLog(this, 2), 4);
        }
    }

    public final void createAndSaveBatches(Context context) {
        synchronized (this.lock) {
            try {
                if (InAppUtils.isFeatureEnabled(context, this.sdkInstance)) {
                    GlobalLogger.log(this.sdkInstance.logger, 0, null, null, new NortaVanHelperLog(this, 3), 7);
                    LinkedHashMap instanceCache = SdkRegistry.instanceCache;
                    InAppRepository inAppRepository = SdkRegistry.getInAppRepository(context, this.sdkInstance);
                    NortaVanData nortaVanData = inAppRepository.getNortaVanData();
                    // Without session data there is no campaign id for a batch; returning here
                    // also skips writeEventsToStorage, so in-memory points stay where they are.
                    if (nortaVanData == null) {
                        GlobalLogger.log(this.sdkInstance.logger, 0, null, null, NortaVanLogMessage.testMetaNullLog, 7);
                        return;
                    }
                    writeEventsToStorage(context);
                    // Moves stored events into batches until none are left or storage fails.
                    while (true) {
                        // Each pass turns whatever getEvents returns into one batch. Deleting
                        // those events after the batch is stored is what moves the loop on to the
                        // next pass.
                        List<TestInAppEvent> events = inAppRepository.dao.getEvents();
                        if (events.isEmpty()) {
                            break;
                        }
                        // Every batch takes its campaign id and attributes from the session data
                        // read before the loop, not from the event rows.
                        String campaignId = nortaVanData.campaignId;
                        JSONObject attributes = nortaVanData.campaignAttributes;
                        // This is only a capacity hint: events is a collection, so its size is
                        // used.
                        ArrayList dataPoints = new ArrayList(CollectionsKt.collectionSizeOrDefault(events, 10));
                        for (TestInAppEvent nortaVanEvent : events) {
                            // Each row's data text is parsed back to JSON and turned into a data
                            // point, then serialized again below. A row with malformed JSON throws
                            // and ends batching through the outer catch.
                            dataPoints.add(MapBuilder.toDataPoint(new JSONObject(nortaVanEvent.data)));
                        }
                        // The payload holds the campaign id, the attributes object and an events
                        // array with one serialized data point per stored event.
                        JSONObject batchPayload = new JSONObject();
                        batchPayload.put("campaignId", campaignId);
                        batchPayload.put("moe_cid_attr", attributes);
                        JSONArray eventsArray = new JSONArray();
                        Iterator it = dataPoints.iterator();
                        while (it.hasNext()) {
                            eventsArray.put(EventSerializer.serialize((NortaVanDataPoint) it.next()));
                        }
                        batchPayload.put("events", eventsArray);
                        // A new row gets id -1 and a freshly generated request id. A result of -1
                        // stops batching, and the events stay stored.
                        long insertBatch = inAppRepository.insertBatch(new TestInAppBatch(-1L, ContextHelper.generateRequestId(), batchPayload));
                        if (insertBatch != -1) {
                            // Events are deleted only after their batch is stored. If the delete
                            // reports -1, the loop stops with both the batch and its events still
                            // stored.
                            if (inAppRepository.deleteEvents(events) == -1) {
                                GlobalLogger.log(this.sdkInstance.logger, 1, null, null, new NortaVanHelperLog(this, 5), 6);
                                break;
                            }
                        } else {
                            GlobalLogger.log(this.sdkInstance.logger, 1, null, null, new NortaVanHelperLog(this, 4), 6);
                            break;
                        }
                    }
                } else {
                    return;
                }
            } catch (Throwable error) {
                GlobalLogger.log(this.sdkInstance.logger, 1, error, null, new NortaVanHelperLog(this, 6), 4);
            }
        }
    }

    public final void syncData(Context context) {
        synchronized (this.lock) {
            try {
                if (InAppUtils.isFeatureEnabled(context, this.sdkInstance)) {
                    GlobalLogger.log(this.sdkInstance.logger, 0, null, null, new NortaVanHelperLog(this, 7), 7);
                    LinkedHashMap instanceCache = SdkRegistry.instanceCache;
                    InAppRepository inAppRepository = SdkRegistry.getInAppRepository(context, this.sdkInstance);
                    while (true) {
                        // Reads every stored batch and sends them one at a time, then reads again.
                        // Batches added meanwhile are sent too, and the loop ends only on an empty
                        // read or a failed send.
                        List<TestInAppBatch> batches = inAppRepository.dao.getBatches();
                        if (batches.isEmpty()) {
                            GlobalLogger.log(this.sdkInstance.logger, 0, null, null, new NortaVanHelperLog(this, 8), 7);
                            break;
                        } else {
                            Iterator it = batches.iterator();
                            while (it.hasNext()) {
                                TestInAppBatch nortaVanBatch = (TestInAppBatch) it.next();
                                GlobalLogger.log(this.sdkInstance.logger, 0, null, null, new LoggingMessageSupplier(this, 7, nortaVanBatch), 7);
                                String requestId = nortaVanBatch.requestId;
                                JSONObject payload = nortaVanBatch.payload;
                                JSONObject queryParams = new JSONObject();
                                // appState and request_time describe the moment of sending, not
                                // when the events were recorded; the time is in milliseconds.
                                boolean inForeground = FeatureFlags.isForeground;
                                queryParams.put("appState", inForeground ? "foreground" : "background");
                                long currentTime = ContextHelper.currentMillis();
                                queryParams.put("request_time", currentTime);
                                // One ApiError stops the whole sync and leaves this batch and the
                                // later ones for a later call. A successful send deletes the batch
                                // so it is not sent again.
                                if (inAppRepository.syncBatch(context, requestId, payload, queryParams) instanceof ApiError) {
                                    GlobalLogger.log(this.sdkInstance.logger, 1, null, null, new NortaVanHelperLog(this, 9), 6);
                                    return;
                                } else {
                                    inAppRepository.deleteBatch(nortaVanBatch);
                                }
                            }
                        }
                    }
                } else {
                    return;
                }
            } catch (Throwable error) {
                // SdkDisabledException is logged without the throwable; every other failure is
                // logged with it.
                if (error instanceof SdkDisabledException) {
                    GlobalLogger.log(this.sdkInstance.logger, 1, null, null, new NortaVanHelperLog(this, 10), 6);
                } else {
                    GlobalLogger.log(this.sdkInstance.logger, 1, error, null, new NortaVanHelperLog(this, 11), 4);
                }
            }
        }
    }

    /**
     * Drains the state holder's in-memory data points into stored event rows for the session held
     * in nudgeCache. While that cache is null nothing is drained, so points wait in memory.
     */
    public final void writeEventsToStorage(Context context) {
        SdkInstance sdkInstance = this.sdkInstance;
        InAppStateHolder inAppStateHolder;
        try {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new NortaVanHelperLog(this, 12), 7);
            inAppStateHolder = SdkRegistry.getInAppStateHolder(sdkInstance);
        } catch (Throwable error) {
            GlobalLogger.log(sdkInstance.logger, 1, error, null, new NortaVanHelperLog(this, 13), 4);
            return;
        }
        List list = inAppStateHolder.nortaVanEvents;
        try {
            NortaVanData nortaVanData = inAppStateHolder.nudgeCache;
            if (nortaVanData != null) {
                String campaignId = nortaVanData.campaignId;
                InAppRepository inAppRepository = SdkRegistry.getInAppRepository(context, sdkInstance);
                ArrayList pending;
                // Copying and clearing under the list's monitor keeps points added by other
                // holders of that monitor for a later call.
                synchronized (list) {
                    pending = new ArrayList(list);
                    list.clear();
                }
                Iterator it = pending.iterator();
                while (it.hasNext()) {
                    NortaVanDataPoint nortaVanDataPoint = (NortaVanDataPoint) it.next();
                    // A failure on one point is logged and the loop moves on. That point was
                    // already cleared from memory, so it is not stored.
                    try {
                        String timestamp = nortaVanDataPoint.timestamp;
                        // Timestamps are parsed as UTC, so a missing zone suffix is added.
                        if (!StringsKt.endsWith(timestamp, "Z", false)) {
                            timestamp = timestamp.concat("Z");
                        }
                        // The parsed time in epoch milliseconds becomes the row's time. The
                        // serialized point is stored as text, and createAndSaveBatches parses it
                        // back later.
                        long time = DateFormatter.parse(timestamp).getTime();
                        String serialized = EventSerializer.serialize(nortaVanDataPoint).toString();
                        inAppRepository.insertEvent(new TestInAppEvent(-1L, campaignId, time, serialized));
                    } catch (Throwable error) {
                        GlobalLogger.log(sdkInstance.logger, 1, error, null, new NortaVanHelperLog(this, 13), 4);
                    }
                }
            }
        } catch (Throwable error) {
            GlobalLogger.log(sdkInstance.logger, 1, error, null, new NortaVanHelperLog(this, 13), 4);
        }
    }
}
