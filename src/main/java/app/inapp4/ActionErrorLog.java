/*
 * Supplies one of eleven fixed error texts for action handling, chosen by an index given at
 * construction, with the action text appended. As a zero-argument Kotlin function, it builds the
 * string only when invoke() is called.
 */
package app.inapp4;

import clauses.WhereClause;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActionErrorLog extends Lambda<Object> implements Function0<Object> {
    /**
     * Selects the message. Values 0 to 9 each have their own text, and any other value, including
     * 10 or a negative number, yields the trackUserAttribute() text.
     */
    public final int index;
    public final WhereClause actionHandler;
    /**
     * Appended after the fixed text by string concatenation, so a null value shows up as the word
     * null.
     */
    public final String actionText;

    public ActionErrorLog(WhereClause actionHandler, String actionText, int index) {
        // Arity 0 marks this as a function that takes no arguments.
        super(0);
        this.index = index;
        this.actionHandler = actionHandler;
        this.actionText = actionText;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Dereferencing the handler throws NullPointerException when it is null, before
                // any text is built. The same call opens every branch.
                this.actionHandler.getClass();
                return "InApp_8.8.1_ActionHandler callAction() : Not a valid call action. " + this.actionText;
            case 1:
                this.actionHandler.getClass();
                return "InApp_8.8.1_ActionHandler callAction() : Empty/Invalid number. " + this.actionText;
            case 2:
                this.actionHandler.getClass();
                return "InApp_8.8.1_ActionHandler copyAction() : Not a valid copy action, " + this.actionText;
            case 3:
                this.actionHandler.getClass();
                return "InApp_8.8.1_ActionHandler copyAction() : Text to copy is blank, aborting " + this.actionText;
            // Example: index 4 with action text "x" gives the shareAction() invalid-action message
            // ending in ". x".
            case 4:
                this.actionHandler.getClass();
                return "InApp_8.8.1_ActionHandler shareAction() : Not a valid share action. " + this.actionText;
            case 5:
                this.actionHandler.getClass();
                return "InApp_8.8.1_ActionHandler shareAction() : Text empty, aborting. " + this.actionText;
            case 6:
                this.actionHandler.getClass();
                return "InApp_8.8.1_ActionHandler smsAction() : Not a valid sms action. " + this.actionText;
            case 7:
                this.actionHandler.getClass();
                return "InApp_8.8.1_ActionHandler smsAction() : Number or message is null, " + this.actionText;
            case 8:
                this.actionHandler.getClass();
                return "InApp_8.8.1_ActionHandler trackAction() : Not a valid track action. " + this.actionText;
            case 9:
                this.actionHandler.getClass();
                return "InApp_8.8.1_ActionHandler trackEvent() : Event name is blank, cannot track. " + this.actionText;
            default:
                this.actionHandler.getClass();
                return "InApp_8.8.1_ActionHandler trackUserAttribute() : Attribute name is blank, cannot track, " + this.actionText;
        }
    }
}
