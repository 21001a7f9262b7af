package push.tracking;

import android.content.Context;
import android.os.Bundle;

import app.inapp2.InAppCampaignHolder;
import app.remoteconfig.RemoteConfigDefaults;
import push.utils.PushUtils;
import sdk.SdkInstance;
import kotlin.text.StringsKt;

/** Tracks the delivery of a push notification. */
public final class NotificationTracker {
    private NotificationTracker() {
    }

    /**
     * Tracks the notification-received event (the names the remote-config defaults give for it)
     * with the campaign id of the payload; a payload without a campaign id is not tracked.
     */
    public static void logReceived(Context context, Bundle payload, SdkInstance sdkInstance) {
        String campaignId = payload.getString("gcm_campaign_id", "");
        if (StringsKt.isBlank(campaignId)) {
            return;
        }
        for (Object eventName : RemoteConfigDefaults.notificationReceivedEvents) {
            InAppCampaignHolder properties = new InAppCampaignHolder(1, (byte) 0);
            properties.putAttribute(campaignId, "gcm_campaign_id");
            PushUtils.trackEvent(context, sdkInstance, (String) eventName, properties);
        }
    }
}
