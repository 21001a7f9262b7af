/*
 * Runs a list of in-app actions when a view is clicked. The click handler checks its captured
 * instance, layout and payload, logs the action list, then asks the activity tracker for the top
 * activity. With no top activity it logs and stops. Otherwise it builds one WhereClause for that
 * activity and passes each action, in list order, with the layout and payload to handleAction. Any
 * throwable inside the try is logged as a click failure instead of reaching the caller.
 */
package inapp.view;

import app.dispatch4.ActionLambda;
import controller.ActivityTracker;
import sdk.SdkInstance;
import clauses.WhereClause;
import actions.ActionType;
import kotlin.jvm.internal.Intrinsics;
import logging.GlobalLogger;
import trigger.campaign.ListLogMessage;
import model.ClickPayload;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Raw list. Each element is cast to ActionType while iterating, so an element of another type
     * fails with ClassCastException inside the try and is logged.
     */
    public final ArrayList actions;
    public final RelativeLayout layout;
    public final ClickPayload payload;
    public final SdkInstance sdkInstance;

    public ActionClickListener(SdkInstance sdkInstance, ArrayList arrayList, RelativeLayout relativeLayout, ClickPayload clickPayload) {
        this.sdkInstance = sdkInstance;
        this.actions = arrayList;
        this.layout = relativeLayout;
        this.payload = clickPayload;
    }

    @Override
    public final void onClick(View view) {
        ArrayList arrayList = this.actions;
        SdkInstance sdkInstance = this.sdkInstance;
        // These null checks run before the try block, so a null field throws out of onClick rather
        // than being logged.
        Intrinsics.checkNotNullParameter(sdkInstance, "$sdkInstance");
        RelativeLayout relativeLayout = this.layout;
        Intrinsics.checkNotNullParameter(relativeLayout, "$inAppView");
        ClickPayload clickPayload = this.payload;
        Intrinsics.checkNotNullParameter(clickPayload, "$payload");
        try {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new ListLogMessage(4, arrayList), 7);
            ActivityTracker activityTracker = ActivityTracker.INSTANCE;
            Activity topActivity = ActivityTracker.getTopActivity();
            if (topActivity == null) {
                GlobalLogger.log(sdkInstance.logger, 0, null, null, ScreenOrientationLogger.NO_ACTIVITY_LOG, 7);
            } else {
                WhereClause whereClause = new WhereClause(topActivity, sdkInstance);
                for (ActionType action : (ArrayList<ActionType>) arrayList) {
                    GlobalLogger.log(sdkInstance.logger, 0, null, null, new ActionLambda(20, action), 7);
                    // A throwable from one action skips all remaining actions, because the loop
                    // sits inside the single try.
                    whereClause.handleAction(relativeLayout, action, clickPayload);
                }
            }
        } catch (Throwable th) {
            ScreenOrientationLogger clickFailedLog = ScreenOrientationLogger.CLICK_FAILED_LOG;
            GlobalLogger.log(sdkInstance.logger, 1, th, null, clickFailedLog, 4);
        }
    }
}
