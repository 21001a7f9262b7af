package model;

import models.CampaignData;
import nudge.NudgePosition;
import style.NudgeLayout;

/** An HTML nudge: an HTML in-app shown in part of the screen, at a position, with its own view id. */
public final class NudgePayload extends InAppPayload {
    public final NudgePosition position;
    public final NudgeLayout nudgeLayout;
    public final int viewId;

    public NudgePayload(CampaignData common, AssetsData assets, String htmlPayload, NudgePosition position,
            NudgeLayout nudgeLayout, int viewId) {
        super(common, assets, htmlPayload);
        this.position = position;
        this.nudgeLayout = nudgeLayout;
        this.viewId = viewId;
    }

    /** The nudge's view id (read as `viewType` by the cached-meta mapping). */
    public int getViewType() {
        return viewId;
    }

    @Override
    protected String extraFields() {
        return super.extraFields() + ", position=" + position + ", nudgeLayout=" + nudgeLayout + ", viewId=" + viewId;
    }
}
