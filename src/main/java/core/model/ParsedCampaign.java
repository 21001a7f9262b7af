package core.model;

import models.CampaignData;

/** The result of parsing an in-app campaign payload (app.push.PushHandler.parseCampaignPayload). */
public final class ParsedCampaign {
    public final CampaignData payload;

    public ParsedCampaign(CampaignData payload) {
        this.payload = payload;
    }

    @Override
    public String toString() {
        return "ParsedCampaign(payload=" + payload + ")";
    }
}
