package com.moengage.richnotification.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the rich-notification module's alarm receiver (timer expiry and progress update
 * actions). Without that module there is no template to update: the intent is handed to the
 * module's handler when one is set.
 */
public class MoERichPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        RichNotificationHandlerImpl handler = push.rich.RichNotificationManager.handler;
        if (handler != null && intent.getExtras() != null) {
            String appId = intent.getExtras().getString("moe_app_id");
            sdk.SdkInstance sdkInstance = appId != null ? sdk.SdkInstanceManager.getInstance(appId) : sdk.SdkInstanceManager.defaultInstance;
            if (sdkInstance != null) {
                handler.onIntentAction(intent.getExtras(), sdkInstance);
            }
        }
    }
}
