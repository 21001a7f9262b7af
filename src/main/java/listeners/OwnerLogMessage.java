package listeners;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Log text naming a listener owner while pending work is flushed. */
public final class OwnerLogMessage extends Lambda implements Function0 {
    public final ListenerOwner owner;
    public final int kind;

    public OwnerLogMessage(ListenerOwner owner, int kind) {
        super(0);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return "Core_SdkStateHandler flushPendingTasks() : flushing for " + owner;
    }
}
