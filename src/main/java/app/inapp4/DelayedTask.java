package app.inapp4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import models.CampaignData;

/** Log text of getCampaignViewType (kind 1): the payload whose view type could not be read. */
public final class DelayedTask extends Lambda implements Function0 {
    public final CampaignData payload;
    public final int kind;

    public DelayedTask(CampaignData payload, int kind) {
        super(0);
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return "InApp_8.8.1_Utils getCampaignViewType() : Cannot read the view type of " + payload;
    }
}
