package com.moengage.firebase;

import android.os.Bundle;

import app.dispatch4.PushLogMessage;
import app.inapp.InAppUtilsKt;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import java.util.Map;
import measurement.SdkLogger;

/**
 * The push module's Firebase messaging service (declared in the manifest for
 * com.google.firebase.MESSAGING_EVENT): it hands a delivered message's data, as a Bundle, to the
 * app's push receive path (push.PushBaseModule) and a new token to the token processing
 * (InAppUtilsKt.processPushToken). {@code K} is its log tag.
 */
public class MoEFireBaseMessagingService extends FirebaseMessagingService {
    public final String K = "FCM_MessagingService";

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Bundle payload = new Bundle();
        for (Map.Entry<String, String> entry : message.getData().entrySet()) {
            payload.putString(entry.getKey(), entry.getValue());
        }
        push.PushBaseModule.onMessageReceived(getApplicationContext(), payload);
    }

    @Override
    public void onNewToken(String token) {
        SdkLogger.log(0, null, null, new PushLogMessage(this, 8, token), 7);
        if (token != null) {
            InAppUtilsKt.processPushToken(getApplicationContext(), token);
        }
    }
}
