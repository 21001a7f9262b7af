/*
 * Builds a log line on demand: invoke picks a prefix by kind and appends the string form of value,
 * so the text is made only when invoked.
 */
package messages;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Log text of the trigger module cache about one campaign path: kind 8 is addCampaignToCache. */
public final class AddCampaignMessage extends Lambda implements Function0 {
    public final Object owner;
    public final int kind;
    public final Object value;

    public AddCampaignMessage(Object owner, int kind, Object value) {
        super(0);
        this.owner = owner;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke() {
        if (kind == 8) {
            return "TriggerEvaluator_1.4.0_ModuleCacheManager addCampaignToCache() : " + value;
        }
        // Every kind other than 8 gets the generic cache-manager prefix; owner is stored but never
        // read.
        return "TriggerEvaluator_1.4.0_ModuleCacheManager : " + value;
    }
}
