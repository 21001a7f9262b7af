package messages;

import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Log text that joins an owner's two values: kind 12 the identity update of the state notifier. */
public final class CompositeLogMessage extends Lambda implements Function0 {
    public final Object owner;
    public final Object first;
    public final Map second;
    public final int kind;

    public CompositeLogMessage(Object owner, Object first, Map second, int kind) {
        super(0);
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 12) {
            return "Core_StateNotifier onUserIdentityUpdated() : identities: " + first + ", updated: " + second;
        }
        return owner + " : " + first + ", " + second;
    }
}
