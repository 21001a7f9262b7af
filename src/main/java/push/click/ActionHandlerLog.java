/*
 * Builds a log text for a button action when invoked rather than at construction, so the action's
 * string form is produced only on the call.
 */
package push.click;

import actions.handler.ActionHandler;
import actions.model.Action;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Log texts of the notification button action handler. */
public final class ActionHandlerLog extends Lambda implements Function0 {
    public final ActionHandler handler;
    public final Action action;
    public final int kind;

    public ActionHandlerLog(ActionHandler handler, Action action, int kind) {
        super(0);
        this.handler = handler;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kind 0 names the copy action; every other kind gives the action-performed text. The
        // action is concatenated, so a null action prints "null".
        if (kind == 0) {
            return "PushBase_8.4.0_ActionHandler copyAction() : Action: " + action;
        }
        return "PushBase_8.4.0_ActionHandler onActionPerformed() : Action: " + action;
    }
}
