package app.inapp4;

import android.content.Context;
import app.dispatch4.PushLogMessage;
import app.session.DeliveryState;
import app.session.EvaluationStatus;
import inapp.InAppRepository;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import logging.GlobalLogger;
import models.CampaignData;
import org.json.JSONArray;
import org.json.JSONObject;
import sdk.SdkInstance;

/**
 * Delivery stats of one instance's in-apps: for each campaign id, the stages it reached or the
 * reasons it was rejected, with the time of each. They are kept until written to storage.
 */
public final class DeliveryLogger {
    public final SdkInstance sdkInstance;
    /** campaign id -> (stage name -> list of times in ms). */
    public final LinkedHashMap pendingStats = new LinkedHashMap();
    /** The application context, known once the stats logger was asked for with one. */
    volatile Context context;

    public DeliveryLogger(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
    }

    public void updateState(CampaignData payload, DeliveryState state) {
        record(payload.campaignId, state.name());
    }

    /** Records why a campaign failed the display checks. */
    public void onValidationFailed(CampaignData payload, EvaluationStatus status) {
        if (payload != null) {
            record(payload.campaignId, status.name());
        }
    }

    public void record(String campaignId, String stage) {
        synchronized (pendingStats) {
            Map stages = (Map) pendingStats.get(campaignId);
            if (stages == null) {
                stages = new LinkedHashMap();
                pendingStats.put(campaignId, stages);
            }
            List times = (List) stages.get(stage);
            if (times == null) {
                times = new ArrayList();
                stages.put(stage, times);
            }
            times.add(System.currentTimeMillis());
        }
    }

    /** Drops the stats not yet written (on logout, before the in-app data is cleared). */
    public void reset(Context context) {
        synchronized (pendingStats) {
            pendingStats.clear();
        }
    }

    /** Writes the stats to the in-app storage, one JSON object per campaign. */
    public void writeStats(Map stats) throws Exception {
        Context appContext = this.context;
        if (appContext == null) {
            throw new IllegalStateException("no context to reach the in-app storage");
        }
        InAppRepository repository = SdkRegistry.getRepository(appContext, sdkInstance);
        synchronized (pendingStats) {
            for (Object entry : stats.entrySet()) {
                Map.Entry campaign = (Map.Entry) entry;
                JSONObject stages = new JSONObject();
                for (Object stage : ((Map) campaign.getValue()).entrySet()) {
                    Map.Entry times = (Map.Entry) stage;
                    stages.put((String) times.getKey(), new JSONArray((List) times.getValue()));
                }
                JSONObject json = new JSONObject().put("campaign_id", campaign.getKey()).put("stats", stages);
                GlobalLogger.log(sdkInstance.logger, 0, null, null, new PushLogMessage(this, 14, json), 7);
                repository.multiRoleHolder.writeStats(json);
            }
        }
    }
}
