/*
 * Builds a push-click log line when invoked, from two stored values whose order in the text
 * depends on the kind.
 */
package common.lambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** A log text built from an owner and two values; kind 19 is the clicked notification's tag. */
public final class TripleLogMessage extends Lambda implements Function0 {
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;

    public TripleLogMessage(int kind, Object owner, Object first, Object second) {
        super(0);
        this.kind = kind;
        this.owner = owner;
        this.second = second;
        this.first = first;
    }

    @Override
    public Object invoke() {
        // Kind 19 prints second as the tag before first as the payload; any other kind prints
        // first, then second.
        if (kind == 19) {
            return "PushBase_8.4.0_PushClickHandler onNotificationClicked() : Notification tag: " + second + ", payload: " + first;
        }
        return "PushBase_8.4.0_PushClickHandler : " + first + ", " + second;
    }
}
