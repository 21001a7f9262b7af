/*
 * Zero-argument lambda that returns a fixed log line chosen by messageId, so it can be passed
 * wherever a Function0 is expected. The id is fixed at construction, and invoke maps it through a
 * switch. Any id outside the listed cases gets the final string, and three shared instances cover
 * ids 0 to 2.
 */
package trigger.campaign;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LogMessage extends Lambda<Object> implements Function0<Object> {
    /**
     * Preallocated instances for ids 0, 1 and 2, which callers can reuse instead of constructing
     * new ones.
     */
    public static final LogMessage kmmEvaluatorLoading = new LogMessage(0, 0);
    public static final LogMessage javaEvaluatorLoading = new LogMessage(0, 1);
    public static final LogMessage javaEvaluatorLoadingAlt = new LogMessage(0, 2);
    /**
     * Selects the text returned by invoke; being final, it stays fixed for the instance's
     * lifetime.
     */
    public final int messageId;

    /**
     * The first argument is the arity handed to Lambda; the shared instances pass 0, matching the
     * no-argument invoke of Function0.
     */
    public LogMessage(int arity, int messageId) {
        super(arity);
        this.messageId = messageId;
    }

    @Override
    public final Object invoke() {
        // Each case returns a constant, so repeated calls give the same text. Example: new
        // LogMessage(0, 7).invoke() returns the onSdkInitialised "secondary path expired" line.
        // Ids 1 and 2 return identical text.
        switch (this.messageId) {
            case 0:
                return "TriggerEvaluator_1.4.0_Utils evaluateCondition(): loading kmm condition-evaluator";
            case 1:
                return "TriggerEvaluator_1.4.0_Utils evaluateCondition(): loading java condition-evaluator";
            case 2:
                return "TriggerEvaluator_1.4.0_Utils evaluateCondition(): loading java condition-evaluator";
            case 3:
                return "TriggerEvaluator_1.4.0_CampaignHandler deleteAllCampaignPaths() : ";
            case 4:
                return "TriggerEvaluator_1.4.0_CampaignHandler deleteAllCampaignPaths() : deleting campaigns & cancelling th scheduled job";
            case 5:
                return "TriggerEvaluator_1.4.0_CampaignHandler deleteAllCampaignPaths() : campaigns deleted";
            case 6:
                return "TriggerEvaluator_1.4.0_CampaignHandler deleteAllCampaignPaths() : ";
            case 7:
                return "TriggerEvaluator_1.4.0_CampaignHandler onSdkInitialised() : secondary path expired";
            case 8:
                return "TriggerEvaluator_1.4.0_CampaignHandler onSdkInitialised() : ";
            case 9:
                return "TriggerEvaluator_1.4.0_CampaignHandler removeNonActiveCampaign() : ";
            case 10:
                return "TriggerEvaluator_1.4.0_CampaignHandler updateCampaignsForEvaluation() : campaign not available, will add to evaluation list";
            case 11:
                return "TriggerEvaluator_1.4.0_CampaignHandler updateCampaignsForEvaluation() : campaign added in evaluation list";
            case 12:
                return "TriggerEvaluator_1.4.0_CampaignHandler updateCampaignsForEvaluation() : all campaign added to list";
            case 13:
                return "TriggerEvaluator_1.4.0_CampaignHandler updateCampaignsForEvaluation() : ";
            case 14:
                return "TriggerEvaluator_1.4.0_CampaignPathManager doesContainHasNotEvent() : ";
            case 15:
                return "TriggerEvaluator_1.4.0_CampaignPathManager doesContainHasNotEvent() : no nodes available, returning false";
            case 16:
                return "TriggerEvaluator_1.4.0_CampaignPathManager doesContainHasNotEvent() : event type hasNot, returning true";
            case 17:
                return "TriggerEvaluator_1.4.0_CampaignPathManager doesContainHasNotEvent() : no hasNot event found";
            case 18:
                return "TriggerEvaluator_1.4.0_CampaignPathManager doesPathExistForCampaign() : path found for secondary events";
            case 19:
                return "TriggerEvaluator_1.4.0_CampaignPathManager doesPathExistForCampaign() : eventType hasNotExecuted";
            case 20:
                return "TriggerEvaluator_1.4.0_CampaignPathManager doesPathExistForCampaign() : node matched, checking for other path if any";
            case 21:
                return "TriggerEvaluator_1.4.0_CampaignPathManager doesPathExistForCampaign() : proceeding with next nodes as trigger point is scheduled job";
            case 22:
                return "TriggerEvaluator_1.4.0_CampaignPathManager doesPathExistForCampaign() : path found for secondary events";
            case 23:
                return "TriggerEvaluator_1.4.0_CampaignPathManager doesPathExistForCampaign() : no path exist";
            case 24:
                return "TriggerEvaluator_1.4.0_CampaignPathManager doesPathExistForCampaign() : processing primary node";
            case 25:
                return "TriggerEvaluator_1.4.0_CampaignPathManager doesPathExistForCampaign() : node not matched, continue with next primary node";
            case 26:
                return "TriggerEvaluator_1.4.0_CampaignPathManager doesPathExistForCampaign() : node matched, checking for next nodes";
            case 27:
                return "TriggerEvaluator_1.4.0_CampaignPathManager doesPathExistForCampaign() : path found with primary events only";
            case 28:
                return "TriggerEvaluator_1.4.0_CampaignPathManager doesPathExistForCampaign() : processing secondary node";
        }
        // Reached for any id outside 0 to 28, such as 29 or -1, so an unknown id still yields a
        // message rather than failing.
        return "TriggerEvaluator_1.4.0_CampaignPathManager doesPathExistForCampaign() : eventType hasExecuted";
    }

    // Selects the message by id with arity 0; the second argument only tells this constructor apart.
    public LogMessage(int messageId, Object marker) {
        // Always passes arity 0, unlike the other constructor, where the caller chooses it.
        super(0);
        this.messageId = messageId;
    }
}
