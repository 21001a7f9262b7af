package campaigninfo;

import java.util.Objects;

import meta.CampaignContext;

/** The campaign a self-handled payload, an impression or a lifecycle event is about. */
public final class CampaignInfo {
    public final CampaignContext campaignContext;
    public final String campaignId;
    public final String campaignName;

    public CampaignInfo(CampaignContext campaignContext, String campaignId, String campaignName) {
        this.campaignContext = campaignContext;
        this.campaignId = campaignId;
        this.campaignName = campaignName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CampaignInfo)) return false;
        CampaignInfo other = (CampaignInfo) obj;
        return Objects.equals(campaignContext, other.campaignContext) && Objects.equals(campaignId, other.campaignId)
                && Objects.equals(campaignName, other.campaignName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(campaignContext, campaignId, campaignName);
    }

    @Override
    public String toString() {
        return "CampaignInfo(campaignId=" + campaignId + ", campaignName=" + campaignName + ", campaignContext=" + campaignContext + ')';
    }
}
