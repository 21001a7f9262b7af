/*
 * Supplies the log text of one module-cache operation lazily: invoke picks an operation label by
 * mode and appends the module's string form. Nothing is built until invoke is called.
 */
package trigger.campaign;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Log text of the module cache about one module; the mode names the operation. */
public final class ModuleMessage extends Lambda implements Function0 {
    public final CampaignHandler handler;
    public final Object module;
    public final int mode;

    public ModuleMessage(CampaignHandler handler, Object module, int mode) {
        super(0);
        this.handler = handler;
        this.module = module;
        this.mode = mode;
    }

    @Override
    public Object invoke() {
        // Modes 0 to 4 map to fixed labels; any other value, including 5 and negatives, gives the
        // markCacheInitialised text, so an unknown mode never throws.
        switch (mode) {
            case 0:
                // The module is joined by string conversion, so a null module prints as "null".
                return "TriggerEvaluator_1.4.0_ModuleCacheManager deleteCache() : module = " + module;
            case 1:
                return "TriggerEvaluator_1.4.0_ModuleCacheManager getCampaignsForModule() : module = " + module;
            case 2:
                return "TriggerEvaluator_1.4.0_ModuleCacheManager getAttributesForModule() : module = " + module;
            case 3:
                return "TriggerEvaluator_1.4.0_ModuleCacheManager isCacheInitialised() : module = " + module;
            case 4:
                return "TriggerEvaluator_1.4.0_ModuleCacheManager clearPendingEventsAndAttributes() : module = " + module;
            default:
                return "TriggerEvaluator_1.4.0_ModuleCacheManager markCacheInitialised() : module = " + module;
        }
    }
}
