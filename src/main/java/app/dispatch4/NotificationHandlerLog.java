/*
 * Maps kind to a NotificationHandler log text: 0 to 3 cover handlePush (start, non-SDK push,
 * disabled store, failure prefix) and 4 and 5 cover handleDefaultAction (start, failure prefix).
 */
package app.dispatch4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Log texts of the push notification handler. */
public final class NotificationHandlerLog extends Lambda implements Function0 {
    public final NotificationHandler handler;
    public final int kind;

    public NotificationHandlerLog(NotificationHandler handler, int kind) {
        super(0);
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return "PushBase_8.4.0_NotificationHandler handlePush() : will handle the push";
            case 1:
                return "PushBase_8.4.0_NotificationHandler handlePush() : not a push sent through the SDK, ignored";
            case 2:
                return "PushBase_8.4.0_NotificationHandler handlePush() : SDK or storage disabled, push ignored";
            case 3:
                // Kind 3 is logged by handlePush together with the caught throwable, so the text
                // ends right after the method name.
                return "PushBase_8.4.0_NotificationHandler handlePush() : ";
            case 4:
                return "PushBase_8.4.0_NotificationHandler handleDefaultAction() : will open the default target";
            case 5:
                return "PushBase_8.4.0_NotificationHandler handleDefaultAction() : ";
            // Any other kind, such as 6, falls back to the sync-and-log-flags text.
            default:
                return "PushBase_8.4.0_NotificationHandler onPushReceived() : will handle the sync and log flags";
        }
    }
}
