/*
 * Supplies log texts for nudge filtering, picked by index. Index 0 reports a campaign's id and
 * position, and any other value reports that its mandatory position is missing.
 */
package app.inapp4;

import campaign.model.InAppCampaign;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import text.LogMessageBuilder;
import app.support.MultiRoleHolder;

public final class NudgeFilterLog extends Lambda<Object> implements Function0<Object> {
    public final InAppCampaign campaign;
    public final int index;
    /**
     * Only dereferenced, so a null value throws; the text never uses its data.
     */
    public final MultiRoleHolder viewBuilder;

    public NudgeFilterLog(MultiRoleHolder viewBuilder, InAppCampaign campaign, int index) {
        super(0);
        this.index = index;
        this.viewBuilder = viewBuilder;
        this.campaign = campaign;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                this.viewBuilder.getClass();
                // The position is concatenated as it is, so a null one prints null.
                return "InApp_8.8.1_ViewBuilder filterNudges() :  " + this.campaign.campaignMeta.campaignId + ": position: " + this.campaign.campaignMeta.position + " ";
            default:
                StringBuilder sb = new StringBuilder("InApp_8.8.1_ViewBuilder filterNudges() : ");
                this.viewBuilder.getClass();
                return LogMessageBuilder.concat(sb, this.campaign.campaignMeta.campaignId, ", mandatory parameter position is missing");
        }
    }
}
