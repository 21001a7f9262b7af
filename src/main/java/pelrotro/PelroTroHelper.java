package pelrotro;

import android.content.Context;

import com.moengage.core.internal.push.pushamp.PushAmpHandler;

import logging.GlobalLogger;
import sdk.SdkInstance;

/** Entry to the push-amp module, which sets its handler here when it is part of the app. */
public final class PelroTroHelper {
    /** Null while the module is not there. */
    public static volatile PushAmpHandler handler;

    private PelroTroHelper() {
    }

    /** Clears the module's data for the instance; without the module there is none to clear. */
    public static void clearData(Context context, SdkInstance sdkInstance) {
        PushAmpHandler current = handler;
        if (current == null) {
            GlobalLogger.log(sdkInstance.logger, 3, null, null, PelroTroNotFoundAction.INSTANCE, 0);
            return;
        }
        current.clearData(context, sdkInstance);
    }
}
