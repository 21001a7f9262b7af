/*
 * Builds log message text on demand. Each instance captures a mode, a target object and an int
 * value, and invoke picks a message template by mode, casting target to the type that template
 * reads. Instances are passed to GlobalLogger.log$default as the message argument rather than as a
 * ready string.
 */
package app.debugger;

import android.view.KeyEvent;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import push.helper.PushHelper;

import app.inapp2.InAppCampaignHolder;

import batch.BatchHelper;

import clauses.WhereClause;

import app.widget.WidgetBuilder;

import richpush.CarouselBuilder;

import io.sentry.h1_2;

import text.LogMessageBuilder;

public final class ActionLogMessage extends Lambda<Object> implements Function0<Object> {

    public final int mode;

    public final Object target;

    public final int value;

    /**
     * super(0) gives the lambda an arity of zero, matching Function0. Value comes first in the
     * parameter list but is stored last, so call sites pass (value, mode, target).
     */
    public ActionLogMessage(int value, int mode, Object target) {
        super(0);
        this.mode = mode;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Mode selects both the template and the cast of target, so a target of any other type
        // throws ClassCastException. Any mode outside 0 to 7 takes the default branch.
        switch (this.mode) {
            case 0:
                return ((DebuggerViewModel) this.target).logTag + " enableDebuggerLogs(): logLevel = " + this.value;
            case 1:
                InAppCampaignHolder inAppCampaignHolder = (InAppCampaignHolder) this.target;
                // getClass on the target throws NullPointerException when target is null, so this
                // branch fails on a null target even though the text uses only its campaignId.
                inAppCampaignHolder.getClass();
                return "InApp_8.8.1_UpdateCampaignState update() : State Updates: " + (String) inAppCampaignHolder.campaignId + ", Count: " + this.value;
            case 2:
                ((BatchHelper) this.target).getClass();
                return "Core_BatchHelper getBatchData() : batch size = " + this.value;
            case 3:
                ((PushHelper) this.target).getClass();
                return "PushBase_8.4.0_PushHelper updatePushPermissionRequestCount(): " + this.value;
            case 4:
                StringBuilder sb = new StringBuilder("InApp_8.8.1_ActionHandler requestNotificationPermissionAction() : requestCount:  ");
                ((WhereClause) this.target).getClass();
                // Mode 4 passes the builder, the count and the trailing sentence to
                // LogMessageBuilder.appendCount instead of concatenating inline.
                return LogMessageBuilder.appendCount(sb, this.value, " >= 2, redirecting user to Notification Settings page.");
            case 5:
                return "InApp_8.8.1_ViewEngineUtils setOnKeyListener() : action: " + ((KeyEvent) this.target).getAction() + " keyCode: " + this.value;
            case 6:
                return " " + ((WidgetBuilder) this.target).tag + " create() : Minimum height for widget: " + this.value;
            case 7:
                ((CarouselBuilder) this.target).getClass();
                return "RichPush_5.2.0_CarouselBuilder removeFailedImagesFromPayload() : Removing card as image download failed. Index: " + this.value;
            default:
                ((h1_2) this.target).getClass();
                return "RichPush_5.2.0_TemplateHelper scaleBitmap() : Max height: " + this.value;
        }
    }
}
