package actions.handler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.push.PushHandler;
import app.pushmodel.PushCampaign;
import measurement.SdkLogger;
import push.PushBaseModule;
import push.model.NotificationPayload;
import push.utils.PushUtils;
import sdk.SdkInstance;

/**
 * The alarm receiver of snooze and remind later (ActionHandler.repostLater): shows the
 * notification of the payload the alarm carries again, on the payload's instance.
 */
public class RepostReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle payload = intent.getExtras();
            SdkInstance sdkInstance = PushBaseModule.instanceFor(payload);
            NotificationPayload notificationPayload = new PushHandler(sdkInstance, 5).buildNotificationPayload(payload);
            PushUtils.processPayload(context, new PushCampaign(notificationPayload.campaignId, payload, notificationPayload.addOnFeatures), sdkInstance);
        } catch (Throwable t) {
            SdkLogger.log(1, t, null, () -> "PushBase_RepostReceiver onReceive() : ", 4);
        }
    }
}
