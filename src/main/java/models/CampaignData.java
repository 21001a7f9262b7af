package models;

import java.util.Set;

import app.session.InAppType;
import app.session.PayloadType;
import meta.CampaignContext;

/**
 * The parts every in-app campaign payload shares. A parser builds one of these for the common
 * fields, and each payload kind (HTML in-app, HTML nudge, native, self-handled) copies them from
 * it and adds its own.
 */
public class CampaignData {
    public final String campaignId;
    public final String campaignName;
    public final String templateType;
    public final long dismissInterval;
    public final CampaignContext campaignContext;
    public final InAppType inAppType;
    public final Set supportedOrientations;
    public final PayloadType type;
    /** Where the campaign is in its show lifecycle; it is being shown once a payload is built for display. */
    public app.session.CampaignLifecycleState state = app.session.CampaignLifecycleState.SHOWN;

    public CampaignData(String campaignId, String campaignName, String templateType, long dismissInterval,
            CampaignContext campaignContext, InAppType inAppType, Set supportedOrientations, PayloadType type) {
        this.campaignId = campaignId;
        this.campaignName = campaignName;
        this.templateType = templateType;
        this.dismissInterval = dismissInterval;
        this.campaignContext = campaignContext;
        this.inAppType = inAppType;
        this.supportedOrientations = supportedOrientations;
        this.type = type;
    }

    /** Copies the common fields of another payload, as the given payload kind. */
    protected CampaignData(CampaignData common, PayloadType type) {
        this(common.campaignId, common.campaignName, common.templateType, common.dismissInterval,
                common.campaignContext, common.inAppType, common.supportedOrientations, type);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(campaignId=" + campaignId + ", campaignName=" + campaignName
                + ", templateType=" + templateType + ", dismissInterval=" + dismissInterval
                + ", campaignContext=" + campaignContext + ", inAppType=" + inAppType
                + ", supportedOrientations=" + supportedOrientations + ", type=" + type + extraFields() + ')';
    }

    /** The fields a payload kind adds, for toString: ", name=value" for each. */
    protected String extraFields() {
        return "";
    }
}
