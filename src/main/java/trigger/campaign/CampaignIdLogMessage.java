/*
 * Builds a log line about one campaign id lazily. The object is handed to the logger as a
 * zero-argument function, so the text is only built when invoke is called, not at the call site.
 * The mode fixed at construction picks one of four prefixes, and the campaign id is appended to
 * it.
 */
package trigger.campaign;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CampaignIdLogMessage extends Lambda<Object> implements Function0<Object> {
    public final int mode;
    public final TriggerEvaluator handler;
    public final String campaignId;

    public CampaignIdLogMessage(TriggerEvaluator handler, String campaignId, int mode) {
        super(0);
        this.mode = mode;
        this.handler = handler;
        this.campaignId = campaignId;
    }

    @Override
    public final Object invoke() {
        // Modes 0 to 2 each pick a specific prefix. Any other value, negative ones included, falls
        // through to the scheduling message.
        switch (mode) {
            case 0:
                return "TriggerEvaluator_1.4.0_CampaignHandler evaluateHasNotExecutedCampaign() : campaignId = ".concat(campaignId);
            case 1:
                return "TriggerEvaluator_1.4.0_CampaignHandler processEventForPrimaryCondition() : campaignId = " + campaignId;
            case 2:
                return "TriggerEvaluator_1.4.0_CampaignHandler processEventForSecondaryCondition() : campaignId = " + campaignId;
            default:
                return "TriggerEvaluator_1.4.0_CampaignHandler scheduleHasNotProcessing() : job scheduled for ".concat(campaignId);
        }
    }
}
