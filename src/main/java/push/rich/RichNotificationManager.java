package push.rich;

import android.content.Context;
import android.os.Bundle;

import com.moengage.richnotification.internal.RichNotificationHandlerImpl;

import measurement.SdkLogger;
import sdk.SdkInstance;

/** Access to the rich-notification module; {@link #handler} is null while no module is present. */
public final class RichNotificationManager {
    public static volatile RichNotificationHandlerImpl handler;

    private RichNotificationManager() {
    }

    /** Tells the rich-notification module that the notification of the payload was dismissed. */
    public static void dismissNotification(Context context, Bundle payload, SdkInstance sdkInstance) {
        RichNotificationHandlerImpl richHandler = handler;
        if (richHandler == null) {
            SdkLogger.log(0, null, null, () -> "PushBase_8.4.0_RichPushManager dismissNotification() : rich push module not present", 7);
            return;
        }
        richHandler.onNotificationDismissed(context, payload, sdkInstance);
    }
}
