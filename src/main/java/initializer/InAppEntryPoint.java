package initializer;

import android.content.Context;
import app.inapp4.SdkRegistry;
import measurement.SdkLogger;
import sdk.SdkInstance;
import sdk.SdkInstanceManager;

/** The app-facing in-app entry: requests for an instance named by its app id. */
public final class InAppEntryPoint {
    public static InAppEntryPoint instance;
    public final int kind;

    public InAppEntryPoint(int kind) {
        this.kind = kind;
    }

    /** Shows a general in-app on the current activity for the instance with this app id. */
    public void showInApp(Context context, String appId) {
        SdkInstance sdkInstance = SdkInstanceManager.getInstance(appId);
        if (sdkInstance == null) {
            SdkLogger.log(1, null, null, () -> "InApp_8.8.1_InAppEntryPoint showInApp() : no instance for app id " + appId, 6);
            return;
        }
        SdkRegistry.getController(sdkInstance).showGeneralInApp(context);
    }
}
