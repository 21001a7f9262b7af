package model;

import models.CampaignData;

/** The payload a click's actions run for: the campaign whose view was clicked. */
public final class ClickPayload {
    public final CampaignData campaign;

    public ClickPayload(CampaignData campaign) {
        this.campaign = campaign;
    }

    @Override
    public String toString() {
        return "ClickPayload(campaign=" + campaign + ')';
    }
}
