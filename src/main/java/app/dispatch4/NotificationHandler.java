package app.dispatch4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.push.PushHandler;
import app.pushmodel.PushCampaign;
import logging.GlobalLogger;
import push.helper.PushHelper;
import push.model.NotificationPayload;
import sdk.SdkInstance;
import kotlin.text.StringsKt;

/** Handles the pushes of one instance: a received push and the default action of a click. */
public final class NotificationHandler {
    public final SdkInstance sdkInstance;

    public NotificationHandler(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
    }

    /**
     * A push has arrived. A push sent through the SDK, while the push store is enabled, has its
     * server sync and log flags applied, is told to the message listener, and is shown.
     */
    public void handlePush(Context context, Bundle payload) {
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new NotificationHandlerLog(this, 0), 7);
        try {
            PushHelper pushHelper = PushHelper.getInstance();
            if (!pushHelper.isSdkPayload(payload)) {
                GlobalLogger.log(sdkInstance.logger, 0, null, null, new NotificationHandlerLog(this, 1), 7);
                return;
            }
            if (!PushInstanceProvider.getRepository(context, sdkInstance).localRepository.isPushEnabled()) {
                GlobalLogger.log(sdkInstance.logger, 0, null, null, new NotificationHandlerLog(this, 2), 7);
                return;
            }
            NotificationPayload notificationPayload = new PushHandler(sdkInstance, 4).buildNotificationPayload(payload);
            PushCampaign campaign = new PushCampaign(notificationPayload.campaignId, payload, notificationPayload.addOnFeatures);
            new PushSyncTask(this, context, campaign).run();
            new PushLogMessage(this, context, payload).invoke();
            new PushSyncTask(context, this, campaign).run();
        } catch (Throwable th) {
            GlobalLogger.log(sdkInstance.logger, 1, th, null, new NotificationHandlerLog(this, 3), 4);
        }
    }

    /**
     * A new FCM push token (source: who fetched it). A token that differs from the stored one is
     * stored as the instance's push token and sent with the device details.
     */
    public void processPushToken(Context context, String token, String source) {
        app.core.repository.SdkRepository repository = provider.SharedStorage.getRepository(context, sdkInstance);
        storage.preferences.KeyValueStore preferences = repository.storage.storageProvider.preferences;
        if (token.equals(preferences.getString("registration_id", ""))) {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, () -> "PushBase_8.4.0_TokenHandler processPushToken() : token unchanged, source: " + source, 7);
            return;
        }
        preferences.putString("registration_id", token);
        GlobalLogger.log(sdkInstance.logger, 0, null, null, () -> "PushBase_8.4.0_TokenHandler processPushToken() : token stored, source: " + source, 7);
        repository.syncDeviceInfo();
    }

    /**
     * The default click action: the payload's web url (gcm_webUrl) when it has one, else its
     * activity (gcm_activityName), else the app's launch activity; the payload goes along as
     * extras.
     */
    public void handleDefaultAction(Bundle payload, Activity activity) {
        GlobalLogger.log(sdkInstance.logger, 0, null, null, new NotificationHandlerLog(this, 4), 7);
        try {
            String webUrl = payload.getString("gcm_webUrl");
            String activityName = payload.getString("gcm_activityName");
            Intent intent;
            if (webUrl != null && !StringsKt.isBlank(webUrl)) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
            } else if (activityName != null && !StringsKt.isBlank(activityName)) {
                intent = new Intent().setClassName(activity, activityName);
            } else {
                intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
                if (intent == null) {
                    intent = new Intent(Intent.ACTION_MAIN).setPackage(activity.getPackageName());
                }
            }
            intent.putExtras(payload);
            activity.startActivity(intent);
        } catch (Throwable th) {
            GlobalLogger.log(sdkInstance.logger, 1, th, null, new NotificationHandlerLog(this, 5), 4);
        }
    }
}
