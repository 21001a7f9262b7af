/*
 * Supplies one of two push-listener log texts lazily, chosen when invoke runs.
 */
package ta;

import com.moengage.pushbase.push.PushMessageListener;

/** Log texts of the push message listener's default callbacks: 4 = notification received, 5 = other push received. */
public final class a_2 extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
    public final PushMessageListener listener;
    public final int kind;

    public a_2(PushMessageListener listener, int kind) {
        super(0);
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Only kind 4 selects the notification-received text; every other kind, not just 5, gets
        // the non-SDK push text, so an unexpected kind is logged as a non-SDK push.
        return kind == 4 ? "PushBase_PushMessageListener onNotificationReceived() : Callback for notification received."
                : "PushBase_PushMessageListener onNonSdkPushReceived() : Callback for a push not sent by the SDK.";
    }
}
