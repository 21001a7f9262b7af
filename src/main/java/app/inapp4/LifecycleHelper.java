package app.inapp4;

import android.app.Activity;
import sdk.SdkInstance;

/** Foreground work of the in-app controller once the meta is in. */
public final class LifecycleHelper {

    /** Starts watching the activity in front for orientation changes. */
    public void onAppForeground(SdkInstance sdkInstance) {
        Activity activity = controller.ActivityTracker.getCurrentActivity();
        if (activity != null) {
            ConfigurationChangeHandler.getInstance().updateActivityData(activity, sdkInstance);
        }
    }
}
