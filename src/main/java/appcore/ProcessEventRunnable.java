package appcore;

import app.debuglog.ContextHelper;
import app.inapp4.SdkRegistry;
import campaign.model.InAppCampaign;
import identity.UserIdentity;
import inapp.InAppStateHolder;
import logging.GlobalLogger;
import nortavan.NortaVanEventLog;
import nortavan.NortaVanEventProcessor;
import nortavan.NortaVanProcessorLog;
import org.json.JSONArray;
import org.json.JSONObject;
import sdk.SdkInstance;
import testinappmodel.NortaVanData;
import testinappmodel.NortaVanDataPoint;
import testinappmodel.NortaVanTrackingData;

/**
 * Background work of the test in-app event processor; kind 28 tracks one test in-app event: with
 * no test session, or one older than an hour, it is dropped; while the session is being terminated
 * or its campaign is not in the in-app cache yet it is kept for a replay; an event the campaign's
 * type does not count is dropped; otherwise it becomes a data point waiting to be stored.
 */
public final class ProcessEventRunnable implements Runnable {
    /** Test sessions expire one hour after they started. */
    static final long SESSION_DURATION = 3600000L;

    public final NortaVanEventProcessor processor;
    public final int kind;
    public final Object data;

    public ProcessEventRunnable(NortaVanEventProcessor processor, int kind, Object data) {
        this.processor = processor;
        this.kind = kind;
        this.data = data;
    }

    @Override
    public void run() {
        if (kind != 28) {
            throw new IllegalArgumentException("unknown kind " + kind);
        }
        NortaVanTrackingData event = (NortaVanTrackingData) data;
        SdkInstance sdkInstance = processor.sdkInstance;
        try {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new NortaVanEventLog(processor, event, 0), 7);
            InAppStateHolder state = SdkRegistry.getInAppStateHolder(sdkInstance);
            if (state.isDisabled) {
                GlobalLogger.log(sdkInstance.logger, 0, null, null, new NortaVanProcessorLog(processor, 2), 7);
                processor.nortaVanEventTrackingDataCache.add(event);
                return;
            }
            NortaVanData session = state.nudgeCache;
            if (session == null) {
                GlobalLogger.log(sdkInstance.logger, 0, null, null, new NortaVanProcessorLog(processor, 1), 7);
                return;
            }
            if (System.currentTimeMillis() - session.sessionStartTime > SESSION_DURATION) {
                GlobalLogger.log(sdkInstance.logger, 0, null, null, new NortaVanProcessorLog(processor, 5), 7);
                return;
            }
            InAppCampaign campaign = (InAppCampaign) state.campaignMetaMap.get(session.campaignId);
            if (campaign == null) {
                GlobalLogger.log(sdkInstance.logger, 0, null, null, new NortaVanProcessorLog(processor, 3), 7);
                processor.nortaVanEventTrackingDataCache.add(event);
                return;
            }
            if (!processor.shouldTrackNortaVanEvent(event, campaign)) {
                GlobalLogger.log(sdkInstance.logger, 0, null, null, new NortaVanProcessorLog(processor, 4), 7);
                return;
            }
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new NortaVanEventLog(processor, event, 3), 7);
            state.nortaVanEvents.add(new NortaVanDataPoint(ContextHelper.currentIsoTime(), details(event)));
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new NortaVanEventLog(processor, event, 1), 7);
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, new NortaVanProcessorLog(processor, 6), 4);
        }
    }

    /** {"event_name", "screen_name", "contexts": [...]}; screen and contexts only when known. */
    static JSONObject details(NortaVanTrackingData event) throws org.json.JSONException {
        JSONObject details = new JSONObject().put("event_name", event.eventName);
        UserIdentity identity = event.identity;
        if (identity != null) {
            if (identity.screenName != null) {
                details.put("screen_name", identity.screenName);
            }
            if (identity.contexts != null) {
                details.put("contexts", new JSONArray(identity.contexts));
            }
        }
        return details;
    }
}
