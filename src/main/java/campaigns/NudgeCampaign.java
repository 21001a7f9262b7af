package campaigns;

import java.util.Set;

import app.session.InAppType;
import meta.CampaignContext;
import nudge.CachedNudge;
import nudge.NudgePosition;

/** Cached meta of a shown native nudge, which holds a position slot on its screen. */
public final class NudgeCampaign extends CachedNudge {
    public final NudgePosition position;

    public NudgeCampaign(String id, int viewType, Set supportedOrientations, NudgePosition position, InAppType inAppType,
            String templateType, String campaignName, CampaignContext campaignContext, Object container) {
        super(id, viewType, supportedOrientations, inAppType, templateType, campaignName, campaignContext, container);
        this.position = position;
    }

    @Override
    public String toString() {
        return super.toString() + "{position=" + position + '}';
    }
}
