package Ia;

import trigger.model.CampaignModule;

/** A stored trigger campaign path (shrunk name): campaign id, module, path JSON text and expiry (ms). */
public final class CampaignEntity {
    public final String campaignId;
    public final CampaignModule module;
    public final String campaignPath;
    public final long expiryTime;

    public CampaignEntity(String campaignId, CampaignModule module, String campaignPath, long expiryTime) {
        this.campaignId = campaignId;
        this.module = module;
        this.campaignPath = campaignPath;
        this.expiryTime = expiryTime;
    }

    @Override
    public String toString() {
        return "CampaignEntity(campaignId=" + campaignId + ", module=" + module + ", campaignPath=" + campaignPath
                + ", expiryTime=" + expiryTime + ')';
    }
}
