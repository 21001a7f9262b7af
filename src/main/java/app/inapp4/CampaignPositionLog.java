package app.inapp4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import nudge.NudgePosition;

/** Log texts of the nudge position bookkeeping: 2 removing from a screen, 3 from the current one. */
public final class CampaignPositionLog extends Lambda implements Function0 {
    public final NudgePosition position;
    public final String campaignId;
    public final int kind;

    public CampaignPositionLog(NudgePosition position, String campaignId, int kind) {
        super(0);
        this.position = position;
        this.campaignId = campaignId;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 2) {
            return "InApp_8.8.1_Utils removeProcessingAndVisibleNudgeFromCache() : position: " + position + ", campaignId: " + campaignId;
        }
        return "InApp_8.8.1_Utils removeCampaignFromPosition() : position: " + position + ", campaignId: " + campaignId;
    }
}
