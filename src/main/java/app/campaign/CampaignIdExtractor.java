package app.campaign;

import android.os.Bundle;

/** The campaign id of a push payload ("gcm_campaign_id"), or "" when it has none. */
public final class CampaignIdExtractor {
    private CampaignIdExtractor() {
    }

    public static String extractId(Bundle payload) {
        String campaignId = payload.getString("gcm_campaign_id");
        return campaignId != null ? campaignId : "";
    }
}
