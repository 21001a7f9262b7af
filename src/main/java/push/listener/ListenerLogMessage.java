/*
 * Gives the push message listener's two fixed log texts when invoked, chosen by the stored kind.
 */
package push.listener;

import com.moengage.pushbase.push.PushMessageListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Log texts of the push message listener. */
public final class ListenerLogMessage extends Lambda implements Function0 {
    public final PushMessageListener listener;
    public final int kind;

    public ListenerLogMessage(PushMessageListener listener, int kind) {
        super(0);
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kind 0 is the raw-payload text; every other kind, not only 1, returns the notification
        // text.
        if (kind == 0) {
            return "PushBase_8.4.0_PushMessageListener onPushPayloadReceived() : a push payload was received";
        }
        return "PushBase_8.4.0_PushMessageListener onNotificationReceived() : a notification payload was received";
    }
}
