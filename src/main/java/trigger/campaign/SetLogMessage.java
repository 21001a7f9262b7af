/*
 * Lazily formats a log line from a set. The constructor that takes an evaluator fixes mode 0 and
 * prints the whole set, such as the node set of a newly built path. The set-only constructor fixes
 * mode 1 and prints just the set's size.
 */
package trigger.campaign;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.Set;

public final class SetLogMessage extends Lambda<Object> implements Function0<Object> {
    public final int mode;
    public final Set<?> nodes;

    public SetLogMessage(TriggerEvaluator handler, Set<?> nodes) {
        super(0);
        this.mode = 0;
        this.nodes = nodes;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return "TriggerEvaluator_1.4.0_CampaignHandler updateCampaignsForEvaluation() : path built " + nodes;
            default:
                return "InApp_8.8.1_InAppModuleManager isNudgePositionProcessing(): visible nudges: " + nodes.size();
        }
    }

    public SetLogMessage(Set<?> nodes) {
        super(0);
        this.mode = 1;
        this.nodes = nodes;
    }
}
