package com.moengage.richnotification.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.dispatch2.DispatchRunnable;
import io.sentry.android.core.x_2;
import measurement.SdkLogger;

/**
 * The rich-notification module's alarm receiver (timer expiry and progress update
 * actions): the intent goes to the rich-push intent dispatch (DispatchRunnable kind 25), which
 * queues it on the instance of its payload for the module's handler.
 */
public class MoERichPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getExtras() == null) {
            return;
        }
        try {
            new DispatchRunnable(25, new x_2(intent.getAction(), intent.getData(), intent.getExtras())).run();
        } catch (Throwable t) {
            SdkLogger.log(1, t, null, () -> "RichPush_MoERichPushReceiver onReceive() : ", 4);
        }
    }
}
