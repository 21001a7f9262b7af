package app.campaigncache;

import models.CampaignData;
import nudge.CachedNudge;

/** Cached meta of a shown HTML in-app. */
public final class CachedConfig extends CachedNudge {
    public CachedConfig(CampaignData campaign, int viewType) {
        super(campaign, viewType);
    }
}
