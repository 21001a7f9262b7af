package inapplogs;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Log text of the self-handled listener notifier: 0 the listener is being told. */
public final class NotifyLogMessage extends Lambda implements Function0 {
    public final Object owner;
    public final int kind;

    public NotifyLogMessage(Object owner, int kind) {
        super(0);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return "InApp_8.8.1_InAppListenerNotifier notifySelfHandled() : Notifying the self-handled listener";
    }
}
