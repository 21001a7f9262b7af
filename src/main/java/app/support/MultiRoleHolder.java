package app.support;

import android.content.Context;

import A9.A_2;
import app.inapp4.InAppUtils;
import app.inapp4.SdkRegistry;
import app.inappcore.InAppComponents;
import campaign.model.InAppCampaign;
import device.DevicePreferences;
import logging.GlobalLogger;
import models.CampaignData;
import sdk.SdkInstance;

import java.util.ArrayList;
import java.util.List;

/**
 * Merged class. Role "device-add meta": the batch id and request time of a device-add request,
 * the device preferences and the integrations it reports.
 * Role "campaign evaluator" (in-app show tasks): picks the campaigns that may be shown now, by
 * priority, fetches a campaign's payload, and holds the parts that show it (third).
 */
public final class MultiRoleHolder {
    public final String batchId;
    public final String requestTime;
    public final DevicePreferences devicePreferences;
    public final List<?> integrations;

    public MultiRoleHolder(String batchId, String requestTime, DevicePreferences devicePreferences, List<?> integrations) {
        this.batchId = batchId;
        this.requestTime = requestTime;
        this.devicePreferences = devicePreferences;
        this.integrations = integrations;
        this.context = null;
        this.sdkInstance = null;
        this.third = null;
    }

    public final Context context;
    public final SdkInstance sdkInstance;
    /** The instance's InAppComponents: the view handler that builds and shows a campaign. */
    public final Object third;

    public MultiRoleHolder(Context context, SdkInstance sdkInstance) {
        this.batchId = null;
        this.requestTime = null;
        this.devicePreferences = null;
        this.integrations = null;
        this.context = context;
        this.sdkInstance = sdkInstance;
        this.third = new InAppComponents(SdkRegistry.getController(sdkInstance).viewHandler);
    }

    /**
     * The campaigns that pass the show checks now, highest priority first (stable for equal ones);
     * campaigns already scheduled for a delayed show are left out.
     */
    public List<InAppCampaign> selectCampaigns(List campaigns) {
        List<InAppCampaign> sorted = new ArrayList<>();
        if (campaigns != null) {
            app.push.PushHandler evaluator = new app.push.PushHandler(sdkInstance, 8);
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new app.inapp4.EvaluatorDelayLogSupplier(evaluator, 0), 7);
            for (Object campaign : evaluator.filterNonShownCampaigns(campaigns)) {
                sorted.add((InAppCampaign) campaign);
            }
        }
        sorted.sort((a, b) -> Long.compare(b.campaignMeta.deliveryControl.priority, a.campaignMeta.deliveryControl.priority));
        List<InAppCampaign> eligible = new ArrayList<>();
        for (InAppCampaign campaign : sorted) {
            if (InAppUtils.canShowCampaign(context, sdkInstance, campaign, null)) {
                eligible.add(campaign);
            }
        }
        return eligible;
    }

    /** The highest-priority campaign that may be shown now, or null. */
    public InAppCampaign selectCampaign(List campaigns) {
        List<InAppCampaign> eligible = selectCampaigns(campaigns);
        return eligible.isEmpty() ? null : eligible.get(0);
    }

    /** The campaign's payload from the server (for the triggering event, if any); null when it cannot be had. */
    public CampaignData fetchCampaignPayload(InAppCampaign campaign, A_2 triggerEvent) {
        try {
            return SdkRegistry.getRepository(context, sdkInstance).fetchCampaignPayload(campaign, triggerEvent);
        } catch (Throwable t) {
            GlobalLogger.log(sdkInstance.logger, 1, t, null, () -> "InApp_8.8.1_CampaignEvaluator fetchCampaignPayload() : ", 4);
            return null;
        }
    }
}
