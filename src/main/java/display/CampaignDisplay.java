package display;

import android.content.Context;
import app.debuglog.ContextHelper;
import app.inapp4.InAppUtils;
import app.inapp4.SdkRegistry;
import app.inappcore.InAppComponents;
import app.support.MultiRoleHolder;
import campaign.model.InAppCampaign;
import logging.GlobalLogger;
import models.CampaignData;
import org.json.JSONObject;
import sdk.SdkInstance;

/**
 * Shows one stored in-app campaign for a trigger other than an event (for example
 * "context_change"): fetches its payload, then hands a self-handled campaign to the in-app
 * handler and builds and shows any other.
 */
public final class CampaignDisplay {
    private CampaignDisplay() {
    }

    public static void show(Context context, SdkInstance sdkInstance, InAppCampaign campaign, String trigger) {
        MultiRoleHolder evaluator = new MultiRoleHolder(context, sdkInstance);
        CampaignData payload = evaluator.fetchCampaignPayload(campaign, new A9.A_2(trigger, ContextHelper.currentMillis(), new JSONObject()));
        if (payload == null) {
            GlobalLogger.log(sdkInstance.logger, 1, null, null, () -> "InApp_8.8.1_CampaignDisplay show() : No payload for campaign " + campaign.campaignMeta.campaignId, 6);
            return;
        }
        if (InAppUtils.isSelfHandledCampaign(campaign)) {
            SdkRegistry.getInAppHandler(sdkInstance).showCampaign(context, campaign, payload, null);
        } else {
            ((InAppComponents) evaluator.third).viewHandler.buildAndShowInApp(context, campaign, payload);
        }
    }
}
