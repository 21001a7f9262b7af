/*
 * A lazy log text about value: invoke runs only when the logger writes the line, and kind picks
 * the wording.
 */
package core.lambdas;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Log texts about one value, chosen by kind; owner is the object that logs. */
public final class LogMessageSupplier extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final Object owner;
    public final Object value;

    public LogMessageSupplier(int kind, Object owner, Object value) {
        // Zero is the arity the Kotlin Lambda base takes for a no-argument invoke.
        super(0);
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 7:
                return "Core_AuthorityHandler blockAuthority(): blocking authority " + value;
            // Every kind other than 7 gets the plain prefix followed by value.
            default:
                return "Core_AuthorityHandler " + value;
        }
    }
}
