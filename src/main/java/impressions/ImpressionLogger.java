package impressions;

import android.content.Context;
import app.inapp2.InAppCampaignHolder;
import app.inapp4.InAppUtils;
import campaigninfo.CampaignInfo;
import push.utils.PushUtils;
import sdk.SdkInstance;

/** Tracks that an in-app was shown to the user. */
public final class ImpressionLogger {
    /** The event tracked for each in-app shown. */
    public static final String EVENT_NAME = "IN_APP_SHOWN";

    private ImpressionLogger() {
    }

    public static void logImpression(Context context, SdkInstance sdkInstance, CampaignInfo campaignInfo) {
        InAppCampaignHolder properties = new InAppCampaignHolder(1, (byte) 0);
        InAppUtils.addCampaignAttributes(properties, campaignInfo.campaignId, campaignInfo.campaignName, null);
        PushUtils.trackEvent(context, sdkInstance, EVENT_NAME, properties);
    }
}
