/*
 * Builds the authority check log texts lazily: the logger calls invoke only when it writes the
 * line, and kind picks one of five fixed texts, with any other kind getting the bare prefix.
 */
package core.messages;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Log texts of the authority manager's checks, chosen by kind; owner is the AuthorityManager. */
public final class LogMessageProvider extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final Object owner;

    public LogMessageProvider(int kind, Object owner) {
        // Zero is the arity passed to the Kotlin Lambda base, matching Function0's no-argument
        // invoke.
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 22:
                return "Core_AuthorityHandler isAuthorityBlocked(): checking the current authority";
            case 23:
                return "Core_AuthorityHandler isAuthorityBlocked(): ";
            case 24:
                return "Core_AuthorityHandler blockAuthority(): authority is known, marking it blocked";
            case 25:
                return "Core_AuthorityHandler blockAuthority(): authority is not known, adding it as blocked";
            case 26:
                return "Core_AuthorityHandler blockAuthority(): ";
            // Any kind outside 22 to 26 lands here.
            default:
                return "Core_AuthorityHandler ";
        }
    }
}
