/*
 * Builds a log line about a campaign path when invoke is called. Mode 0 prints the whole path
 * through its string form, and every other mode prints only its campaignId.
 */
package trigger.campaign;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import trigger.model.CampaignPath;

public final class CampaignPathLogMessage extends Lambda<Object> implements Function0<Object> {
    public final int mode;
    public final CampaignPath campaign;

    public CampaignPathLogMessage(Object handler, CampaignPath campaign, int mode) {
        super(0);
        this.mode = mode;
        this.campaign = campaign;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return "TriggerEvaluator_1.4.0_CampaignHandler onSdkInitialised() : processing " + campaign;
            default:
                // This mode reads campaign.campaignId and passes it to concat, so it needs a
                // non-null campaign with a non-null id. Mode 0 prints null through string
                // concatenation instead of throwing.
                return "TriggerEvaluator_1.4.0_CampaignModuleCache addCacheForCampaignPath() : ".concat(campaign.campaignId);
        }
    }
}
