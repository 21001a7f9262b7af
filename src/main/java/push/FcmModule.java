package push;

import android.content.Context;

import app.inapp.InAppUtilsKt;
import com.moengage.core.internal.push.fcm.FcmHandler;
import provider.SharedStorage;
import sdk.SdkInstance;
import sdk.SdkInstanceManager;
import kotlin.text.StringsKt;

/** The FCM module as the core sees it (PushManager.c): fetches a push token while none is stored. */
public final class FcmModule implements FcmHandler {

    /**
     * Fetches the token (InAppUtilsKt.refreshPushToken) when an instance with FCM registration on
     * has no token stored yet.
     */
    @Override
    public void registerForPushToken(Context context) {
        for (SdkInstance instance : SdkInstanceManager.getAll().values()) {
            if (instance.initConfig.push.fcm.isRegistrationEnabled
                    && StringsKt.isBlank(SharedStorage.getRepository(context, instance).storage.getPushTokens().fcmToken)) {
                InAppUtilsKt.refreshPushToken(context);
                return;
            }
        }
    }
}
