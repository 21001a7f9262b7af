/*
 * Lazily formats log lines that pair a campaign id with a time value. The constructor that takes a
 * JSONObject fixes mode 1 and logs the trigger payload too. The other constructor takes the mode
 * explicitly and stores its first argument as the payload.
 */
package trigger.campaign;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class ExpiryLogMessage extends Lambda<Object> implements Function0<Object> {
    public final int mode;
    public final String campaignId;
    public final Object payload;
    public final long expiryTime;

    /**
     * PendingEvaluationTask uses this for each incoming trigger. Because the mode is always 1, the
     * id, the trigger JSON and the expiry time all appear.
     */
    public ExpiryLogMessage(TriggerEvaluator handler, String campaignId, JSONObject payload, long expiryTime) {
        super(0);
        this.mode = 1;
        this.campaignId = campaignId;
        this.payload = payload;
        this.expiryTime = expiryTime;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return "TriggerEvaluator_1.4.0_CampaignHandler scheduleHasNotProcessing() : campaignId = " + campaignId + ", duration = " + expiryTime;
            case 1:
                return "TriggerEvaluator_1.4.0_CampaignHandler updateCampaignsForEvaluation() : campaignId = " + campaignId + ", trigger = " + payload + ", expiryTime = " + expiryTime;
            default:
                return "TriggerEvaluator_1.4.0_LocalRepositoryImpl updateExpiryTimeForCampaign() : " + campaignId + ", " + expiryTime;
        }
    }

    /**
     * With modes 0 and 2 only campaignId and expiryTime are printed. Passing 1 prints the first
     * argument in the trigger slot.
     */
    public ExpiryLogMessage(Object handler, String campaignId, long expiryTime, int mode) {
        super(0);
        this.mode = mode;
        this.payload = handler;
        this.campaignId = campaignId;
        this.expiryTime = expiryTime;
    }
}
