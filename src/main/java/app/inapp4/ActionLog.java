/*
 * Supplies log texts for seven action-handling methods, picked by index, each followed by the
 * action's string form. The text is built only when invoke() runs.
 */
package app.inapp4;

import actions.ActionType;
import clauses.WhereClause;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActionLog extends Lambda<Object> implements Function0<Object> {
    /**
     * Appended through string concatenation, which uses ActionType's toString() or prints null.
     */
    public final ActionType action;
    public final int index;
    public final WhereClause actionHandler;

    public ActionLog(WhereClause actionHandler, ActionType action, int index) {
        super(0);
        this.index = index;
        this.actionHandler = actionHandler;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Indices 0 to 5 have their own text, while 6 and any other value fall to the
        // userInputAction() text. Example: index 5 gives the smsAction() text, then "Sms Action: "
        // and the action.
        switch (this.index) {
            case 0:
                // Dereferences the handler, so a null one throws before the text is built.
                this.actionHandler.getClass();
                return "InApp_8.8.1_ActionHandler callAction() : " + this.action;
            case 1:
                this.actionHandler.getClass();
                return "InApp_8.8.1_ActionHandler conditionAction() : Condition Action: " + this.action;
            case 2:
                this.actionHandler.getClass();
                return "InApp_8.8.1_ActionHandler copyAction() : " + this.action;
            case 3:
                this.actionHandler.getClass();
                return "InApp_8.8.1_ActionHandler navigateAction() : " + this.action;
            case 4:
                this.actionHandler.getClass();
                return "InApp_8.8.1_ActionHandler shareAction() : " + this.action;
            case 5:
                this.actionHandler.getClass();
                return "InApp_8.8.1_ActionHandler smsAction() : Sms Action: " + this.action;
            default:
                this.actionHandler.getClass();
                return "InApp_8.8.1_ActionHandler userInputAction() : User input action: " + this.action;
        }
    }
}
