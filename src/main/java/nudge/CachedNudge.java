package nudge;

import java.util.Set;

import app.session.InAppType;
import meta.CampaignContext;
import models.CampaignData;

/**
 * What is kept about a shown campaign while it is on screen: enough to find, re-render or dismiss
 * it. campaign is the payload it was made from, when the mapping keeps it (null otherwise).
 */
public class CachedNudge {
    public final String id;
    public final int viewType;
    public final Set supportedOrientations;
    public final InAppType inAppType;
    public final String templateType;
    public final String campaignName;
    public final CampaignContext campaignContext;
    public final Object container;
    public final CampaignData campaign;

    public CachedNudge(String id, int viewType, Set supportedOrientations, InAppType inAppType, String templateType,
            String campaignName, CampaignContext campaignContext, Object container) {
        this(id, viewType, supportedOrientations, inAppType, templateType, campaignName, campaignContext, container, null);
    }

    /** Cached meta of a payload kept as a whole: the common fields come from the payload. */
    public CachedNudge(CampaignData campaign, int viewType) {
        this(campaign.campaignId, viewType, campaign.supportedOrientations, campaign.inAppType, campaign.templateType,
                campaign.campaignName, campaign.campaignContext, null, campaign);
    }

    private CachedNudge(String id, int viewType, Set supportedOrientations, InAppType inAppType, String templateType,
            String campaignName, CampaignContext campaignContext, Object container, CampaignData campaign) {
        this.id = id;
        this.viewType = viewType;
        this.supportedOrientations = supportedOrientations;
        this.inAppType = inAppType;
        this.templateType = templateType;
        this.campaignName = campaignName;
        this.campaignContext = campaignContext;
        this.container = container;
        this.campaign = campaign;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(id=" + id + ", viewType=" + viewType + ", supportedOrientations="
                + supportedOrientations + ", inAppType=" + inAppType + ", templateType=" + templateType
                + ", campaignName=" + campaignName + ", campaignContext=" + campaignContext + ", container="
                + container + ')';
    }
}
