/*
 * Wraps one blocked-authority result as a log line that is built when invoked.
 */
package core.authority;

import core.rest.AuthorityManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Log text: whether the authority manager found the current host blocked. */
public final class AuthorityBlockLogger extends Lambda<Object> implements Function0<Object> {
    public final AuthorityManager manager;
    public final boolean blocked;

    public AuthorityBlockLogger(AuthorityManager manager, boolean blocked) {
        super(0);
        this.manager = manager;
        this.blocked = blocked;
    }

    @Override
    public Object invoke() {
        // Prints the flag after the tag, as in "isAuthorityBlocked(): true"; the manager is not
        // part of the text.
        return "Core_AuthorityHandler isAuthorityBlocked(): " + blocked;
    }
}
