/*
 * Supplies one of two fixed log messages about campaign paths, built only when invoke runs. Mode 0
 * gives a scheduling prefix, and any other mode reports that a path reset is completed. Neither
 * text depends on the stored evaluator.
 */
package trigger.campaign;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PathLogMessage extends Lambda<Object> implements Function0<Object> {
    public final int mode;
    public final TriggerEvaluator handler;

    public PathLogMessage(TriggerEvaluator handler, int mode) {
        super(0);
        this.mode = mode;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return "TriggerEvaluator_1.4.0_CampaignHandler scheduleHasNotProcessing() : ";
            default:
                return "TriggerEvaluator_1.4.0_CampaignHandler resetCampaignPath() : path reset completed";
        }
    }
}
