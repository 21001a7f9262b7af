package storage;

import app.inapp4.SdkRegistry;
import campaign.model.InAppCampaign;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import sdk.SdkInstance;

/** The instance's stored in-app campaigns (the general ones the in-app module holds), by campaign id. */
public final class CampaignPayloads {
    private CampaignPayloads() {
    }

    public static Map<String, InAppCampaign> forInstance(SdkInstance sdkInstance) {
        Map<String, InAppCampaign> campaigns = new LinkedHashMap<>();
        for (Object campaign : (List<?>) SdkRegistry.getStateHolder(sdkInstance).generalCampaigns) {
            InAppCampaign inAppCampaign = (InAppCampaign) campaign;
            campaigns.put(inAppCampaign.campaignMeta.campaignId, inAppCampaign);
        }
        return campaigns;
    }
}
