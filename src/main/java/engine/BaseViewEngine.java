package engine;

import android.content.Context;

import app.inapp4.SdkRegistry;
import app.session.DeliveryState;
import model.ViewCreationMeta;
import models.CampaignData;
import sdk.SdkInstance;

/** Base of the in-app view builders: the context to build in, the campaign, and the device facts. */
public abstract class BaseViewEngine {
    public final Object context;
    public final Object campaignData;
    public final Object viewCreationMeta;

    protected BaseViewEngine(Context context, CampaignData campaignData, ViewCreationMeta viewCreationMeta) {
        this.context = context;
        this.campaignData = campaignData;
        this.viewCreationMeta = viewCreationMeta;
    }

    /** Records a delivery stage (a DeliveryState name) of the campaign in the delivery stats. */
    public static void trackEvent(CampaignData campaignData, String stage, SdkInstance sdkInstance) {
        SdkRegistry.getStatusUpdater(sdkInstance).updateState(campaignData, DeliveryState.valueOf(stage));
    }
}
