package app.inapp4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Log text of the triggered in-app handler about failed campaign paths: kind 8 when the
 * notification is scheduled, any other kind when it is handled.
 */
public final class ScheduleTaskMessage extends Lambda implements Function0 {
    public final InAppManager manager;
    public final Object reason;
    public final Object campaignIds;
    public final int kind;

    public ScheduleTaskMessage(InAppManager manager, Object reason, Object campaignIds, int kind) {
        super(0);
        this.manager = manager;
        this.reason = reason;
        this.campaignIds = campaignIds;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 8) {
            return "InApp_8.8.1_TriggeredInAppHandler onCampaignEvaluationFailed() : scheduling, reason = " + reason
                    + ", campaignIds = " + campaignIds;
        }
        return "InApp_8.8.1_TriggeredInAppHandler onCampaignEvaluationFailed() : reason = " + reason
                + ", campaignIds = " + campaignIds;
    }
}
