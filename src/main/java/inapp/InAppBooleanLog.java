/*
 * Builds a log message on demand: invoke chooses the text by mode, appends the boolean flag and,
 * for some modes, the owner object.
 */
package inapp;

import android.app.Activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import media.MediaViewController;

public final class InAppBooleanLog extends Lambda<Object> implements Function0<Object> {
    public final boolean flag;
    /**
     * Selects the message in invoke; 12 and any unlisted value fall to the default, which needs a
     * MediaViewController owner.
     */
    public final int mode;
    public final Object owner;

    /**
     * Both constructors set the same three fields and differ only in parameter order; super(0)
     * gives the lambda an arity of zero.
     */
    public InAppBooleanLog(Object obj, boolean z, int i) {
        super(0);
        this.mode = i;
        this.owner = obj;
        this.flag = z;
    }

    public InAppBooleanLog(boolean z, Object obj, int i) {
        super(0);
        this.mode = i;
        this.flag = z;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return "InApp_8.8.1_InAppRepository isModuleEnabled() : " + this.flag;
            case 1:
                return "PluginNotificationPermissionResultListener onPermissionResult() : " + this.flag;
            case 2:
                return "Core_BatchHelper createAndSaveBatches() : shouldCreateBatchWithEmptyDataPoint = " + this.flag;
            case 3:
                return "PushBase_8.4.0_NotificationHandler handleNotification() : isReNotification: " + this.flag;
            case 4:
                // Modes 4, 5, 6 and 9 append owner by string concatenation, so any object, or null
                // printed as "null", works there.
                return "PushBase_8.4.0_Utils deleteCachedImages(): Will try to delete cached images for the campaign. isNotificationClicked=" + this.flag + " payload=" + this.owner;
            case 5:
                return "PushBase_8.4.0_PermissionHandler updatePermissionStateIfRequired():shouldTriggerSync: " + this.flag + ", source: " + this.owner;
            case 6:
                return "PushBase_8.4.0_PermissionHandler updatePermissionStateIfRequired(): currentState: " + this.flag + ", deviceAttribute: " + this.owner;
            case 7:
                return "InApp_8.8.1_DeliveryLogger isStatsLoggingEnabled() : " + this.flag;
            case 8:
                return "InApp_8.8.1_InAppController updateSessionTerminationInProgressState(): " + this.flag;
            case 9:
                return "InApp_8.8.1_InAppModuleManager isNudgePositionProcessing(): position: " + this.owner + ": isNudgeProcessing: " + this.flag;
            case 10:
                // Mode 10 casts owner to Activity and prints its class name, so a null owner
                // throws NullPointerException and another type throws ClassCastException.
                return "InApp_8.8.1_InAppModuleManager registerActivity() : " + ((Activity) this.owner).getClass().getName() + ", fromOnResume: " + this.flag;
            case 11:
                return "InApp_8.8.1_WidgetBuilder onFocusChange() : hasFocus: " + this.flag;
            default:
                // The default prints the controller's tag field ahead of the mute flag.
                return ((MediaViewController) this.owner).tag + " handleAudioController(): isMute=" + this.flag;
        }
    }
}
