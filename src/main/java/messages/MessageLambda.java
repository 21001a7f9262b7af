/*
 * The constructor only stores its three inputs, and invoke joins a prefix chosen by kind with the
 * string form of value.
 */
package messages;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Log texts that print one value: 22 the stored remote config, 28 the value a condition checks. */
public final class MessageLambda extends Lambda implements Function0 {
    public final Object owner;
    public final int kind;
    public final Object value;

    public MessageLambda(Object owner, int kind, Object value) {
        super(0);
        this.owner = owner;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 22:
                return "Core_RemoteConfigHandler loadConfig() : stored config: " + value;
            // Every kind except 22 reaches this evaluator text, not only 28; a null value prints
            // as "null".
            default:
                return "Core_DoubleEvaluator evaluate() : user attribute value: " + value;
        }
    }
}
