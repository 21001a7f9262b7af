package trigger.model;

import org.json.JSONObject;

/** A trigger campaign as the in-app meta sync hands it over: its id, trigger JSON and expiry (ms). */
public final class CampaignTrigger {
    public final String campaignId;
    public final JSONObject trigger;
    public final long expiryTime;

    public CampaignTrigger(String campaignId, JSONObject trigger, long expiryTime) {
        this.campaignId = campaignId;
        this.trigger = trigger;
        this.expiryTime = expiryTime;
    }

    @Override
    public String toString() {
        return "CampaignTrigger(campaignId=" + campaignId + ", trigger=" + trigger + ", expiryTime=" + expiryTime + ')';
    }
}
