/*
 * Supplies a campaign-found log message on demand. The caller fixes the message by caseIndex and
 * the campaign at construction. invoke, called with no arguments through Function0, then builds
 * the text from the campaign's fields as they are at that moment.
 */
package app.inapp4;

import campaign.model.InAppCampaign;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Lazily builds "suitable campaign" log messages; caseIndex selects the message. */
public final class CampaignFoundLogSupplier extends Lambda implements Function0 {

    public final int caseIndex;
    public final InAppCampaign campaign;

    public CampaignFoundLogSupplier(Object evaluator, InAppCampaign campaign, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.campaign = campaign;
    }

    @Override
    public final Object invoke() {
        // Cases 0 and 1 print only campaignMeta.campaignId, while 2 to 4 print the whole campaign
        // through its toString. Every index outside 0 to 3, negative ones included, yields the
        // last message.
        switch (caseIndex) {
            case 0: {
                return "InApp_8.8.1_Evaluator getAllEligibleCampaignsFromList() : Suitable campaign found: ".concat(campaign.campaignMeta.campaignId);
            }
            case 1: {
                return "InApp_8.8.1_Evaluator getEligibleCampaignFromList() : Suitable campaign found: ".concat(campaign.campaignMeta.campaignId);
            }
            case 2: {
                return "InApp_8.8.1_ViewBuilder getSelfHandledInApp() : Suitable InApp: " + campaign;
            }
            case 3: {
                return "InApp_8.8.1_ViewBuilder showGeneralInApp() : Suitable InApp " + campaign;
            }
            default: {
                return "InApp_8.8.1_ViewBuilder showTriggeredInApp() : suitable campaign: " + campaign + ", will fetch payload";
            }
        }
    }
}
