package app.pushmodel;

import android.os.Bundle;

import push.model.AddOnFeatures;

/** A received push campaign: its id, the raw payload and its display settings. */
public final class PushCampaign {
    public final String campaignId;
    public final Bundle payload;
    public final AddOnFeatures settings;

    public PushCampaign(String campaignId, Bundle payload, AddOnFeatures settings) {
        this.campaignId = campaignId;
        this.payload = payload;
        this.settings = settings;
    }

    @Override
    public String toString() {
        return "PushCampaign(campaignId=" + campaignId + ", settings=" + settings + ")";
    }
}
