/*
 * Builds receiver log lines that join the receiver's tag with a notification tag or an intent
 * action. Modes 0 and 1 describe dismissing a notification by its tag, and any other mode reports
 * the received action.
 */
package app.dispatch4;

import com.moengage.pushbase.internal.MoEPushReceiver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReceiverDismissLog extends Lambda<Object> implements Function0<Object> {
    public final int mode;
    public final MoEPushReceiver receiver;
    public final String tagOrAction;

    public ReceiverDismissLog(MoEPushReceiver receiver, String tagOrAction, int mode) {
        super(0);
        this.mode = mode;
        this.receiver = receiver;
        this.tagOrAction = tagOrAction;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // For receiver tag "R" and tagOrAction "t1", this gives "R
                // handleNotificationDismiss() : Will try to dismiss notification, Notification
                // Tag: t1". A null tagOrAction prints as "null".
                return receiver.tag + " handleNotificationDismiss() : Will try to dismiss notification, Notification Tag: " + tagOrAction;
            case 1:
                return receiver.tag + " handleNotificationDismiss() : Notification dismissed for Tag: " + tagOrAction;
            default:
                return receiver.tag + " onReceive() : Action: " + tagOrAction;
        }
    }
}
