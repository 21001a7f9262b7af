/*
 * Builds a log line only when invoked: kind 3 reports whether user deletion is in progress, and
 * any other kind gives a generic line naming the kind and the flag.
 */
package logging;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Log texts about a flag that changes, chosen by kind. */
public final class AuthorityBlockLogger extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final boolean flag;

    public AuthorityBlockLogger(int kind, boolean flag) {
        // Arity 0 matches invoke, which takes no arguments.
        super(0);
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 3:
                return "Core_UserDeletionHandler setEnabled(): user deletion in progress = " + flag;
            default:
                return "Core_Flag " + kind + ": " + flag;
        }
    }
}
