/*
 * Supplies log messages for a ConditionValidator's push display checks, each ending with one
 * PushCampaign's id. The instance is handed to a logger as a zero-argument function, so the string
 * is built only when invoke() runs. The mode field picks which of six messages comes back.
 */
package app.dispatch4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.pushmodel.PushCampaign;
import app.pushvalidation.ConditionValidator;

public final class CampaignLog extends Lambda<Object> implements Function0<Object> {
    public final int mode;
    public final ConditionValidator owner;
    public final PushCampaign campaign;

    public CampaignLog(ConditionValidator owner, PushCampaign campaign, int mode) {
        super(0);
        this.mode = mode;
        this.owner = owner;
        this.campaign = campaign;
    }

    @Override
    public final Object invoke() {
        // Modes 0 and 1 cover the minimum display criteria check, and modes 2 to 4 cover the
        // already-shown check. Calling getClass() on owner throws NullPointerException when owner
        // is null, before any message is built.
        switch (mode) {
            case 0:
                owner.getClass();
                return "PushBase_8.4.0_ConditionValidator hasMinimumDisplayCriteriaMet() : Validating minimum display criteria, campaign-id: ".concat(campaign.campaignId);
            case 1:
                owner.getClass();
                return "PushBase_8.4.0_ConditionValidator hasMinimumDisplayCriteriaMet() : Minimum display criteria met, campaign-id: ".concat(campaign.campaignId);
            case 2:
                owner.getClass();
                return "PushBase_8.4.0_ConditionValidator isCampaignAlreadyShown() : Checking if campaign is shown, campaign-id: ".concat(campaign.campaignId);
            case 3:
                owner.getClass();
                return "PushBase_8.4.0_ConditionValidator isCampaignAlreadyShown() : Campaign already shown, ignoring. campaign-id: ".concat(campaign.campaignId);
            case 4:
                owner.getClass();
                return "PushBase_8.4.0_ConditionValidator isCampaignAlreadyShown() : Campaign is not shown yet, will try to show, campaign-id: ".concat(campaign.campaignId);
            // Any mode outside 0 to 4, negative values included, ends here and yields the message
            // for the previous-campaign dismissal check.
            default:
                owner.getClass();
                return "PushBase_8.4.0_ConditionValidator shouldDismissPreviousCampaign() : Checking if previous campaign should be dismissed, campaign-id: ".concat(campaign.campaignId);
        }
    }
}
