/*
 * Supplies a cannot-show-campaign log message on demand, joining the campaign id with the
 * rejection reason. caseIndex picks which evaluator method the text names.
 */
package app.inapp4;

import app.push.PushHandler;
import app.session.EvaluationStatus;
import campaign.model.InAppCampaign;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Lazily builds "cannot show campaign" log messages with the rejection reason. */
public final class CampaignRejectLogSupplier extends Lambda implements Function0
{
    public final int caseIndex;

    public final InAppCampaign campaign;
    public final EvaluationStatus reason;

    public CampaignRejectLogSupplier(PushHandler evaluator, InAppCampaign campaign, EvaluationStatus reason, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.campaign = campaign;
        this.reason = reason;
    }

    @Override
    public final Object invoke()
    {
        // Index 0 names getAllEligibleCampaignsFromList and any other value names
        // getEligibleCampaignFromList. The reason prints as its enum constant name via name(), so
        // a null reason throws NullPointerException here.
        switch (caseIndex) {
            case 0: {
                return "InApp_8.8.1_Evaluator getAllEligibleCampaignsFromList() : Cannot show campaign: " + campaign.campaignMeta.campaignId + " reason: " + reason.name();
            }
            default: {
                return "InApp_8.8.1_Evaluator getEligibleCampaignFromList() : Cannot show campaign: " + campaign.campaignMeta.campaignId + " reason: " + reason.name();
            }
        }
    }
}
