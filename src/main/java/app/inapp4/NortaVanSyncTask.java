/*
 * Runs one of two controller jobs on whatever thread executes it. Case 0 logs, then submits a
 * LifecycleTask to the SDK's task handler under the name TEST_IN_APP_EVENT_SYNC_TASK. Every other
 * index calls showGeneralInApp with the captured context.
 */
package app.inapp4;

import android.content.Context;
import app.sync.log.LifecycleTask;
import kotlin.jvm.internal.Intrinsics;
import logging.GlobalLogger;
import logging.LogInstance;
import measurement.SdkLogger;
import sdk.SdkInstance;
import tasks.Task;

/** Runs either the test in-app event sync (case 0) or the eligibility-based in-app display. */
public final class NortaVanSyncTask implements Runnable {

    public final int caseIndex;
    public final InAppController owner;
    public final Context appContext;

    public NortaVanSyncTask(InAppController owner, Context appContext, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.appContext = appContext;
    }

    @Override
    public final void run() {
        
        InAppController controller = owner;
        Context context = appContext;
        // The default label comes first, but Java matches case 0 regardless of order.
        switch (caseIndex) {
            default: {
                // checkNotNullParameter throws if either captured value is null, so
                // showGeneralInApp never receives a null owner or context.
                Intrinsics.checkNotNullParameter(controller, "this$0");
                Intrinsics.checkNotNullParameter(context, "$appContext");
                owner.showGeneralInApp(context);
                break;
            }
            case 0: {
                Intrinsics.checkNotNullParameter(controller, "this$0");
                // Any Throwable from building or submitting the task is caught and logged,
                // together with the error, through the supplier's case 8 message, so run returns
                // normally instead of propagating it.
                try {
                    LogInstance logInstance = GlobalLogger.defaultLogger;
                    SdkLogger.log(0, null, null, new ControllerLogSupplier(owner, 7), 7);
                    SdkInstance sdkInstance = owner.sdkInstance;
                    sdkInstance.taskHandler.execute(new Task("TEST_IN_APP_EVENT_SYNC_TASK", false, new LifecycleTask(sdkInstance, context, 5)));
                } catch (Throwable error) {
                    LogInstance logInstance = GlobalLogger.defaultLogger;
                    SdkLogger.log(1, error, null, new ControllerLogSupplier(owner, 8), 4);
                }
                return;
            }
        }
    }
}
