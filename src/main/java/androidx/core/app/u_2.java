package androidx.core.app;

import android.content.Context;
import app.debuglog.ContextHelper;
import app.inapp4.SdkRegistry;
import kotlin.jvm.functions.Function1;
import logging.GlobalLogger;
import payload.DisplayType;
import sdk.SdkInstance;
import tasks.Task;

/**
 * The in-app meta-sync manager of one instance (the controller's display gate). a: a sync has
 * completed; b: it succeeded. In-app requests wait while no sync has completed and are refused
 * after a failed one.
 */
public final class u_2 {
    public volatile boolean a;
    public volatile boolean b;
    public final SdkInstance sdkInstance;

    public u_2(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
    }

    /** True once a sync has completed with success. */
    public boolean c() {
        return a && b;
    }

    /** Back to "not synced yet", before a new sync. */
    public void d() {
        a = false;
        b = false;
    }

    /** Ends the current state on logout: requests are refused until the next sync. */
    public void close() {
        b = false;
        a = true;
    }

    /**
     * Fetches the in-app meta in the background, then calls onSuccess or onFailure with the
     * application context.
     */
    public void e(Context context, DisplayType displayType, Object userState, Function1 onSuccess, Function1 onFailure) {
        Context appContext = ContextHelper.toApplicationContext(context);
        sdkInstance.taskHandler.submit(new Task("INAPP_META_SYNC_TASK", false, () -> {
            boolean synced = false;
            try {
                synced = SdkRegistry.getRepository(appContext, sdkInstance).fetchInAppCampaignMeta(displayType, userState);
                if (synced) {
                    // The trigger campaigns of the new meta go to the trigger evaluator.
                    trigger.campaign.TriggerEvaluator.onMetaSynced(appContext, sdkInstance,
                            new java.util.ArrayList<>(SdkRegistry.getCache(sdkInstance).campaignMetaMap.values()));
                }
            } catch (Throwable t) {
                GlobalLogger.log(sdkInstance.logger, 1, t, null, () -> "InApp_8.8.1_InAppController syncInAppMeta() : ", 4);
            }
            b = synced;
            a = true;
            if (synced) {
                onSuccess.invoke(appContext);
            } else {
                onFailure.invoke(appContext);
            }
        }));
    }
}
