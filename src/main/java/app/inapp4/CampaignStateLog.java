package app.inapp4;

import app.push.PushHandler;
import campaign.model.CampaignMeta;
import campaign.model.CampaignState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Log text of the in-app eligibility check: the campaign and its state. */
public final class CampaignStateLog extends Lambda implements Function0 {
    public final PushHandler evaluator;
    public final CampaignMeta meta;
    public final CampaignState state;
    public final int kind;

    public CampaignStateLog(PushHandler evaluator, CampaignMeta meta, CampaignState state, int kind) {
        super(0);
        this.evaluator = evaluator;
        this.meta = meta;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return "InApp_8.8.1_Evaluator isCampaignEligibleForDisplay() : campaign: " + meta.campaignId + ", state: " + state;
    }
}
