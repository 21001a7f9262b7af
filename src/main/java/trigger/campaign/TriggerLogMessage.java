/*
 * Supplies the fixed log messages a TriggerEvaluator emits at each step of campaign evaluation,
 * built only when invoke runs. The mode picks one of twenty-nine texts, grouped by step: path
 * reset checks, hasNot-executed evaluation, pending event processing, event arrival, primary-node
 * matching, SDK initialisation, and primary and secondary condition processing. Only modes 9, 17
 * and 18 read the stored evaluator.
 */
package trigger.campaign;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TriggerLogMessage extends Lambda<Object> implements Function0<Object> {
    public final int mode;
    public final TriggerEvaluator handler;

    public TriggerLogMessage(TriggerEvaluator handler, int mode) {
        super(0);
        this.mode = mode;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // Modes 0 to 3 report the four outcomes of evaluateCampaignAndResetPathIfRequired
                // in order.
                return "TriggerEvaluator_1.4.0_CampaignHandler evaluateCampaignAndResetPathIfRequired() : success";
            case 1:
                return "TriggerEvaluator_1.4.0_CampaignHandler evaluateCampaignAndResetPathIfRequired() : campaign expired";
            case 2:
                return "TriggerEvaluator_1.4.0_CampaignHandler evaluateCampaignAndResetPathIfRequired() : path expired";
            case 3:
                return "TriggerEvaluator_1.4.0_CampaignHandler evaluateCampaignAndResetPathIfRequired() : path not completed";
            case 4:
                return "TriggerEvaluator_1.4.0_CampaignHandler evaluateHasNotExecutedCampaign() : processing campaign";
            case 5:
                return "TriggerEvaluator_1.4.0_CampaignHandler evaluateHasNotExecutedCampaign() : evaluation success";
            case 6:
                return "TriggerEvaluator_1.4.0_CampaignHandler evaluateHasNotExecutedCampaign() : evaluation completed";
            case 7:
                return "TriggerEvaluator_1.4.0_CampaignHandler evaluateHasNotExecutedCampaign() : campaign path not available, adding to pending list";
            case 8:
                // Modes 8, 11, 13, 14, 19 and 24 return only a method prefix with no detail text,
                // as does the default.
                return "TriggerEvaluator_1.4.0_CampaignHandler evaluateHasNotExecutedCampaign() : ";
            case 9:
                // Modes 9, 17 and 18 dereference handler during invoke, so they need a non-null
                // handler. The other modes never touch it.
                return "TriggerEvaluator_1.4.0_CampaignHandler evaluatePendingEventsAndCampaigns() : " + handler.module;
            case 10:
                return "TriggerEvaluator_1.4.0_CampaignHandler evaluatePendingEventsAndCampaigns() : pending events and campaign evaluation completed";
            case 11:
                return "TriggerEvaluator_1.4.0_CampaignHandler evaluatePendingEventsAndCampaigns() : ";
            case 12:
                return "TriggerEvaluator_1.4.0_CampaignHandler onEventPerformed() : path not ready for evaluation, adding event to pending list";
            case 13:
                return "TriggerEvaluator_1.4.0_CampaignHandler onEventPerformed() : ";
            case 14:
                return "TriggerEvaluator_1.4.0_CampaignHandler onPrimaryNodeMatched() : ";
            case 15:
                return "TriggerEvaluator_1.4.0_CampaignHandler onPrimaryNodeMatched() : path contain hasNot executed event";
            case 16:
                return "TriggerEvaluator_1.4.0_CampaignHandler onPrimaryNodeMatched() : primary node reset completed";
            case 17:
                // CampaignTask logs mode 17 before loading paths and mode 18 after the evaluator
                // is marked completed. Both include the module.
                return "TriggerEvaluator_1.4.0_CampaignHandler onSdkInitialised() : " + handler.module;
            case 18:
                return "TriggerEvaluator_1.4.0_CampaignHandler onSdkInitialised() : initialisation setup for " + handler.module + " completed";
            case 19:
                return "TriggerEvaluator_1.4.0_CampaignHandler processEventForPrimaryCondition() : ";
            case 20:
                return "TriggerEvaluator_1.4.0_CampaignHandler processEventForPrimaryCondition() : processing primary campaigns ";
            case 21:
                return "TriggerEvaluator_1.4.0_CampaignHandler processEventForPrimaryCondition() : node marked";
            case 22:
                return "TriggerEvaluator_1.4.0_CampaignHandler processEventForPrimaryCondition() : campaign evaluation success";
            case 23:
                return "TriggerEvaluator_1.4.0_CampaignHandler processEventForPrimaryCondition() : campaign evaluation failed";
            case 24:
                return "TriggerEvaluator_1.4.0_CampaignHandler processEventForSecondaryCondition() : ";
            case 25:
                return "TriggerEvaluator_1.4.0_CampaignHandler processEventForSecondaryCondition() : secondary nodes marked";
            case 26:
                return "TriggerEvaluator_1.4.0_CampaignHandler processEventForSecondaryCondition() : campaign evaluation success";
            case 27:
                return "TriggerEvaluator_1.4.0_CampaignHandler processEventForSecondaryCondition() : will save the path";
            // The default covers every value outside 0 to 27 and gives the bare resetCampaignPath
            // prefix.
            default:
                return "TriggerEvaluator_1.4.0_CampaignHandler resetCampaignPath() : ";
        }
    }
}
