package campaigns;

import models.CampaignData;
import nudge.CachedNudge;
import nudge.NudgePosition;

/** Cached meta of a shown HTML nudge, which holds a position slot on its screen. */
public final class InlineCampaign extends CachedNudge {
    public final NudgePosition position;

    public InlineCampaign(NudgePosition position, CampaignData campaign, int viewType) {
        super(campaign, viewType);
        this.position = position;
    }

    @Override
    public String toString() {
        return super.toString() + "{position=" + position + '}';
    }
}
