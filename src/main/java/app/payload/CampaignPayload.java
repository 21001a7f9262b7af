package app.payload;

import models.CampaignData;

/** A self-handled campaign: the app renders the payload itself. containerId holds that payload. */
public final class CampaignPayload extends CampaignData {
    public final String containerId;

    public CampaignPayload(CampaignData common, String containerId) {
        super(common, common.type);
        this.containerId = containerId;
    }

    @Override
    protected String extraFields() {
        return super.extraFields() + ", containerId=" + containerId;
    }
}
