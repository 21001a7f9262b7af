/*
 * Reports this module as a single ModuleInfo named trigger-evaluator, version 1.4.0, with its flag
 * set to true.
 */
package trigger.campaign;

import modules.ModuleProvider;
import sdk.ModuleInfo;

import java.util.List;

public final class TriggerEvaluatorModule implements ModuleProvider {
    @Override
    public final List getModuleInfo() {
        return V4.a_2.F(new ModuleInfo("trigger-evaluator", "1.4.0", true));
    }
}
