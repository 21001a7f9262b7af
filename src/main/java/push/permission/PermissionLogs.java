/*
 * Six constant Function0 suppliers, each returning one fixed log line when invoked. They are
 * Function0 values rather than Strings so that they fit the supplier form that this document's log
 * calls take, as SdkLogger.log in RichNotificationManager does.
 */
package push.permission;

import kotlin.jvm.functions.Function0;

/** Fixed log texts of the notification-permission handling in PushHandler. */
public final class PermissionLogs {
    public static final Function0<String> STATE_CHANGED =
            () -> "PushBase_8.4.0_PermissionHandler updatePermissionStateIfRequired(): permission state changed, will update it";
    public static final Function0<String> UPDATE_ERROR =
            () -> "PushBase_8.4.0_PermissionHandler updatePermissionStateIfRequired(): ";
    public static final Function0<String> SYNC_ERROR =
            () -> "PushBase_8.4.0_PermissionHandler trackPermissionStatus(): ";
    public static final Function0<String> TRACK_START =
            () -> "PushBase_8.4.0_PermissionHandler trackNotificationStatusChangeEvent() : will track the permission state";
    public static final Function0<String> TRACK_EVENT =
            () -> "PushBase_8.4.0_PermissionHandler trackNotificationStatusChangeEvent() : adding the event attributes";
    public static final Function0<String> TRACK_ERROR =
            () -> "PushBase_8.4.0_PermissionHandler trackNotificationStatusChangeEvent() : ";

    /**
     * The private constructor keeps the class from being instantiated, so only its static fields
     * are used.
     */
    private PermissionLogs() {
    }
}
