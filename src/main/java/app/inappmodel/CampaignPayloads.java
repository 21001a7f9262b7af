package app.inappmodel;

import java.util.List;

/** The payloads fetched for several campaigns at once (models.CampaignData each). */
public final class CampaignPayloads {
    public final List payloads;

    public CampaignPayloads(List payloads) {
        this.payloads = payloads;
    }

    @Override
    public String toString() {
        return "CampaignPayloads(payloads=" + payloads + ")";
    }
}
