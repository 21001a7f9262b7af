/*
 * Supplies a module-cache log line lazily: the text is built only when invoke runs. The mode picks
 * between two templates, and the two untyped values fill their slots.
 */
package trigger.campaign;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Log text of the module cache with two values: mode 1 an attribute added (name, attribute),
 * mode 2 a failure notification (reason, campaign ids).
 */
public final class HandlerMessage extends Lambda implements Function0 {
    public final CampaignHandler handler;
    public final Object module;
    public final Object first;
    public final Object second;
    public final int mode;

    public HandlerMessage(CampaignHandler handler, Object module, Object first, Object second, int mode) {
        super(0);
        this.handler = handler;
        this.module = module;
        this.first = first;
        this.second = second;
        this.mode = mode;
    }

    @Override
    public Object invoke() {
        // Only mode 1 gives the attribute text; every other mode, not just 2, falls through to the
        // failure text.
        if (mode == 1) {
            return "TriggerEvaluator_1.4.0_ModuleCacheManager addAttributeToCache() : module = " + module + ", name = "
                    + first + ", attribute = " + second;
        }
        // Both values are joined by string conversion, so a null reason or id list prints as
        // "null".
        return "TriggerEvaluator_1.4.0_ModuleCacheManager notifyCampaignEvaluationFailed() : module = " + module
                + ", reason = " + first + ", campaignIds = " + second;
    }
}
