package trigger.campaign;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Log text of the module cache about one campaign of a module (mode 0: the path is looked up). */
public final class CampaignIdMessage extends Lambda implements Function0 {
    public final CampaignHandler handler;
    public final Object module;
    public final String campaignId;
    public final int mode;

    public CampaignIdMessage(CampaignHandler handler, Object module, String campaignId, int mode) {
        super(0);
        this.handler = handler;
        this.module = module;
        this.campaignId = campaignId;
        this.mode = mode;
    }

    @Override
    public Object invoke() {
        return "TriggerEvaluator_1.4.0_ModuleCacheManager getCampaignPath() : module = " + module + ", campaignId = "
                + campaignId;
    }
}
