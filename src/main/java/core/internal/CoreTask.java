package core.internal;

import android.content.Context;

import app.push.PushHandler;
import logging.GlobalLogger;
import provider.SharedStorage;
import sdk.SdkInstance;

/**
 * Core work queued by the SDK state checks. Kind 0 runs after the feature state was reset for a
 * device that opted out of data tracking: the data tracked so far is deleted.
 */
public final class CoreTask implements Runnable {
    public final Context context;
    public final PushHandler handler;
    public final int kind;

    public CoreTask(Context context, PushHandler handler, int kind) {
        this.context = context;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        SdkInstance sdkInstance = handler.sdkInstance;
        try {
            GlobalLogger.log(sdkInstance.logger, 0, null, null,
                    () -> "Core_SdkStateHandler resetFeatureState() : data tracking opted out, deleting tracked data", 7);
            SharedStorage.dataHandlerFor(context, sdkInstance).deleteData();
        } catch (Throwable th) {
            GlobalLogger.log(sdkInstance.logger, 1, th, null, () -> "Core_SdkStateHandler resetFeatureState() : ", 4);
        }
    }
}
