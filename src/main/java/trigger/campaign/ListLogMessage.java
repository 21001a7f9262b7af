/*
 * Builds a log line from a mode and a list when invoke is called, printing the list through
 * ArrayList's string form, for example [a, b]. Modes 0 and 1 report campaigns being removed as
 * non-active, and higher modes carry messages for other components. The two constructors differ
 * only in argument order and in a first argument that is not stored.
 */
package trigger.campaign;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class ListLogMessage extends Lambda<Object> implements Function0<Object> {
    public final int mode;
    public final ArrayList<?> items;

    public ListLogMessage(int mode, ArrayList<?> items) {
        super(0);
        this.mode = mode;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return "TriggerEvaluator_1.4.0_CampaignHandler removeNonActiveCampaign() : " + items;
            case 1:
                return "TriggerEvaluator_1.4.0_CampaignHandler removeNonActiveCampaign() : non-active campaigns " + items;
            case 2:
                return "fetchAuthorities(): blockedAuthorities = " + items;
            case 3:
                return "InApp_8.8.1_Evaluator getAllEligibleCampaignsFromList() : Eligible campaign: " + items;
            default:
                return "InApp_8.8.1_ViewEngineUtils onClick() : Will try to execute actionType: " + items;
        }
    }

    public ListLogMessage(Object handler, ArrayList<?> items, int mode) {
        super(0);
        this.mode = mode;
        this.items = items;
    }
}
