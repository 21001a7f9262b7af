package model;

import app.session.PayloadType;
import models.CampaignData;

/** An HTML in-app: the HTML document and the asset files it refers to (null when there are none). */
public class InAppPayload extends CampaignData {
    public final AssetsData assets;
    public final String htmlPayload;

    public InAppPayload(CampaignData common, AssetsData assets, String htmlPayload) {
        super(common, PayloadType.HTML);
        this.assets = assets;
        this.htmlPayload = htmlPayload;
    }

    @Override
    protected String extraFields() {
        return super.extraFields() + ", assets=" + assets + ", htmlPayload=" + htmlPayload;
    }
}
