/*
 * Dismisses the HTML in-app when the back key goes down on its view. onKey logs every key event.
 * For a back key-down it builds a WhereClause for the current activity and sends a DISMISS action
 * with the engine's containerView and payload. That press is consumed even when no container
 * exists yet. Other keys and key-up events return false so they pass on, and a throwable is logged
 * with false returned.
 */
package inapp.view;

import actions.ActionHandler;
import controller.ActivityTracker;
import sdk.SdkInstance;
import app.debugger.ActionLogMessage;
import clauses.WhereClause;
import kotlin.jvm.internal.Intrinsics;
import logging.GlobalLogger;
import types.DismissMode;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

public final class BackKeyListener implements View.OnKeyListener {
    public final HtmlInAppViewEngine viewEngine;

    public BackKeyListener(HtmlInAppViewEngine htmlInAppViewEngine) {
        this.viewEngine = htmlInAppViewEngine;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // The engine is checked outside the try, so a null engine throws from onKey instead of
        // being logged.
        HtmlInAppViewEngine viewEngine = this.viewEngine;
        Intrinsics.checkNotNullParameter(viewEngine, "this$0");
        SdkInstance sdkInstance = viewEngine.sdkInstance;
        try {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new ActionLogMessage(keyCode, 5, event), 7);
            // Dismiss the in-app on a back key press.
            if (event.getAction() == 0 && keyCode == 4) {
                GlobalLogger.log(sdkInstance.logger, 0, null, null, new HtmlInAppLogger(viewEngine, 2), 7);
                View containerView = viewEngine.containerView;
                if (containerView != null) {
                    Object companion = WhereClause.Companion;
                    ActivityTracker activityTracker = ActivityTracker.INSTANCE;
                    Activity activity = ActivityTracker.getCurrentActivity();
                    WhereClause whereClause = new WhereClause(activity, sdkInstance);
                    DismissMode dismissMode = DismissMode.DISMISS;
                    whereClause.handleAction(containerView, new ActionHandler(dismissMode), viewEngine.payload);
                }
                return true;
            }
        } catch (Throwable th) {
            GlobalLogger.log(sdkInstance.logger, 1, th, null, new HtmlInAppLogger(viewEngine, 3), 4);
        }
        return false;
    }
}
