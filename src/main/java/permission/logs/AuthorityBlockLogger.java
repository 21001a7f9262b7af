/*
 * Supplies one log line lazily: the logger runs invoke only when it writes the entry, and the text
 * then reports the permission result held in flag.
 */
package permission.logs;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Log text of the notification-permission check (kind 7) with its result. */
public final class AuthorityBlockLogger extends Lambda implements Function0 {
    public final int kind;
    public final boolean flag;

    public AuthorityBlockLogger(int kind, boolean flag) {
        super(0);
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public Object invoke() {
        return "PushBase_8.4.0_PermissionHandler trackPermissionStatus() : notification permission granted: " + flag;
    }
}
