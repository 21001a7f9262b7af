package app.payload;

import app.campaign.ContainerData;
import app.session.PayloadType;
import models.CampaignData;
import nudge.NudgePosition;

/** A native in-app: built from its primary container; a native nudge also has a position. */
public final class NativeCampaignPayload extends CampaignData {
    public final ContainerData primaryContainer;
    public final NudgePosition position;

    public NativeCampaignPayload(CampaignData common, ContainerData primaryContainer, NudgePosition position) {
        super(common, PayloadType.NATIVE);
        this.primaryContainer = primaryContainer;
        this.position = position;
    }

    /** The primary container (read as `container` by the cached-meta mapping). */
    public ContainerData getContainer() {
        return primaryContainer;
    }

    @Override
    protected String extraFields() {
        return super.extraFields() + ", primaryContainer=" + primaryContainer + ", position=" + position;
    }
}
