/*
 * Supplies, as a zero-argument function, the log text for a failed notification button action,
 * chosen by kind each time invoke is called.
 */
package actions.logs;

import actions.handler.ActionHandler;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Error texts of the notification button action handler. */
public final class ActionErrorLog extends Lambda implements Function0 {
    public final int kind;
    public final ActionHandler handler;

    public ActionErrorLog(int kind, ActionHandler handler) {
        // The arity passed to Lambda is 0, matching Function0.
        super(0);
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public Object invoke() {
        // Only kinds 3 and 4 have their own texts; any other kind, e.g. 0, yields the generic
        // failure text.
        switch (kind) {
            case 3:
                return "PushBase_8.4.0_ActionHandler copyAction() : Not a valid copy action";
            case 4:
                return "PushBase_8.4.0_ActionHandler onActionPerformed() : Not a valid action type";
            default:
                return "PushBase_8.4.0_ActionHandler onActionPerformed() : the action failed";
        }
    }
}
