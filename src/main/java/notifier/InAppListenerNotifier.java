package notifier;

import app.dispatch.TaskRunnable;
import listeners.CampaignListener;
import sdk.SdkInstance;
import selfhandled.SelfHandledData;
import threading.MainHandlerHolder;

/** Hands self-handled in-app data to the app's listener on the main thread (TaskRunnable kind 9 makes the call). */
public final class InAppListenerNotifier {
    public final SdkInstance sdkInstance;

    public InAppListenerNotifier(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
    }

    public void notifySelfHandled(CampaignListener listener, SelfHandledData data) {
        MainHandlerHolder.handler.post(new TaskRunnable(this, listener, data, 9));
    }
}
