package app.inapp4;

import android.content.Context;

import app.debuglog.ContextHelper;
import app.dispatch4.PushLogMessage;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import evaluation.FilterResult;
import logging.GlobalLogger;
import sdk.SdkInstance;

/**
 * The in-app side of the trigger evaluator (its triggered in-app handler): campaigns whose trigger
 * path completed are shown through the in-app controller, and campaigns whose paths were given up
 * are recorded in the delivery stats with the reason.
 */
public final class InAppManager {
    public final Context context;
    public final SdkInstance sdkInstance;

    public InAppManager(Context context, SdkInstance sdkInstance) {
        this.context = ContextHelper.toApplicationContext(context);
        this.sdkInstance = sdkInstance;
    }

    /**
     * Trigger paths completed: campaign id -> the event that triggered it (sdk.Event). The in-app
     * handler gets each cached in-app campaign of the ids with its event; ids not in the in-app
     * cache are left out.
     */
    public void updateAttributes(Map campaigns) {
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new PushLogMessage(this, 25, campaigns), 7);
        Map cached = SdkRegistry.getCache(sdkInstance).campaignMetaMap;
        LinkedHashMap triggered = new LinkedHashMap();
        for (Object item : campaigns.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            Object campaign = cached.get(entry.getKey());
            if (campaign != null) {
                triggered.put(campaign, entry.getValue());
            }
        }
        if (!triggered.isEmpty()) {
            SdkRegistry.getController(sdkInstance).checkAndShowTriggerBasedInApp(context, triggered);
        }
    }

    /** Trigger paths given up for the reason: each campaign's delivery stats record it. */
    public void onCampaignEvaluationFailed(FilterResult reason, Set campaignIds) {
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new ScheduleTaskMessage(this, reason, campaignIds, 9), 7);
        DeliveryLogger deliveryLogger = SdkRegistry.getStatsLogger(context, sdkInstance);
        for (Object campaignId : campaignIds) {
            deliveryLogger.record((String) campaignId, String.valueOf(reason));
        }
    }
}
