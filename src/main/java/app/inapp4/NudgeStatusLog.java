/*
 * Builds one log line on whether a nudge campaign may be shown. The line gives the campaign id and
 * then five flags about the nudge position, the campaign and its eligibility, all captured when
 * the object is made.
 */
package app.inapp4;

import app.support.MultiRoleHolder;
import campaign.model.InAppCampaign;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NudgeStatusLog extends Lambda<Object> implements Function0<Object> {

    public final MultiRoleHolder viewBuilder;

    public final boolean isNudgePositionVisible;

    public final boolean isNudgePositionProcessing;

    /**
     * Only campaignMeta.campaignId is read, and only when invoke runs.
     */
    public final InAppCampaign campaignData;

    public final boolean isCampaignVisible;

    public final boolean isCampaignProcessing;

    public final boolean isEligible;

    /**
     * campaignData comes second in the parameter list, and the five booleans follow in the same
     * order in which they appear in the message.
     */
    public NudgeStatusLog(MultiRoleHolder viewBuilder, InAppCampaign campaignData, boolean isNudgePositionVisible, boolean isNudgePositionProcessing, boolean isCampaignVisible, boolean isCampaignProcessing, boolean isEligible) {
        super(0);
        this.viewBuilder = viewBuilder;
        this.isNudgePositionVisible = isNudgePositionVisible;
        this.campaignData = campaignData;
        this.isNudgePositionProcessing = isNudgePositionProcessing;
        this.isCampaignVisible = isCampaignVisible;
        this.isCampaignProcessing = isCampaignProcessing;
        this.isEligible = isEligible;
    }

    @Override
    public final Object invoke() {
        // getClass throws NullPointerException for a null viewBuilder; the builder is not used
        // otherwise.
        this.viewBuilder.getClass();
        // campaignData and its campaignMeta must be non-null. With id "c1" and every flag false,
        // the text ends "isCampaignProcessing: false  is eligible? false".
        return "InApp_8.8.1_ViewBuilder showNudgeInApp() :  "
                + this.campaignData.campaignMeta.campaignId
                + " isNudgePositionVisible: "
                + this.isNudgePositionVisible
                + " isNudgePositionProcessing: "
                + this.isNudgePositionProcessing
                + " isCampaignVisible: "
                + this.isCampaignVisible
                + ", isCampaignProcessing: "
                + this.isCampaignProcessing
                + "  is eligible? "
                + this.isEligible;
    }
}
