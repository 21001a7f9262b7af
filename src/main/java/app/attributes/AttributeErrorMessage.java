package app.attributes;

import app.inapp2.InAppCampaignHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Log texts of the event properties builder: 0 adding an attribute failed, 1 converting one failed. */
public final class AttributeErrorMessage extends Lambda implements Function0 {
    public final InAppCampaignHolder holder;
    public final int kind;

    public AttributeErrorMessage(InAppCampaignHolder holder, int kind) {
        super(0);
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            return "Core_Properties addAttribute() : ";
        }
        return "Core_Properties getPayload() : ";
    }
}
