/*
 * Supplies fixed log texts for action handling, picked by an index set at construction. Unlike the
 * error variant it appends nothing, so the index alone decides each text. As a zero-argument
 * function, it builds the string only when invoked.
 */
package app.inapp4;

import clauses.WhereClause;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActionHandlerLog extends Lambda<Object> implements Function0<Object> {
    /**
     * Values 0 to 21 have their own cases. Every other value, 22 or anything out of range, returns
     * the userInputAction() widget-not-found text.
     */
    public final int index;
    /**
     * Only dereferenced and never read for data, so a null handler makes invoke() throw
     * NullPointerException.
     */
    public final WhereClause actionHandler;

    public ActionHandlerLog(WhereClause actionHandler, int index) {
        // Arity 0: the function takes no arguments.
        super(0);
        this.index = index;
        this.actionHandler = actionHandler;
    }

    @Override
    public final Object invoke() {
        // Several indices return the same text, for example 1 and 2 or 6 and 7, so the printed
        // text alone cannot tell which index was used.
        switch (this.index) {
            case 0:
                this.actionHandler.getClass();
                return "InApp_8.8.1_ActionHandler callAction() : Will try to trigger call intent";
            case 1:
                this.actionHandler.getClass();
                // Texts ending in " : " carry only the method name and no detail.
                return "InApp_8.8.1_ActionHandler conditionAction() : ";
            case 2:
                this.actionHandler.getClass();
                return "InApp_8.8.1_ActionHandler conditionAction() : ";
            case 3:
                this.actionHandler.getClass();
                return "InApp_8.8.1_ActionHandler customAction() : ";
            case 4:
                this.actionHandler.getClass();
                return "InApp_8.8.1_ActionHandler navigateAction() : Navigation handled by client.";
            case 5:
                this.actionHandler.getClass();
                return "InApp_8.8.1_ActionHandler navigateAction() : Web View Disabled.";
            case 6:
                this.actionHandler.getClass();
                return "InApp_8.8.1_ActionHandler navigateToNotificationSettingsAction() : ";
            case 7:
                this.actionHandler.getClass();
                return "InApp_8.8.1_ActionHandler navigateToNotificationSettingsAction() : ";
            case 8:
                this.actionHandler.getClass();
                return "InApp_8.8.1_ActionHandler onActionPerformed() : ";
            case 9:
                this.actionHandler.getClass();
                return "InApp_8.8.1_ActionHandler ratingChangeAction() : ";
            case 10:
                this.actionHandler.getClass();
                return "InApp_8.8.1_ActionHandler ratingChangeAction() : ";
            case 11:
                this.actionHandler.getClass();
                return "InApp_8.8.1_ActionHandler requestNotificationPermissionAction() : ";
            // Indices 12 and 4 report that the client app took over the permission request or the
            // navigation.
            case 12:
                this.actionHandler.getClass();
                return "InApp_8.8.1_ActionHandler requestNotificationPermissionAction() : Request Notification handled by client.";
            // Marks the path taken below platform SDK level 33, where the text says the user is
            // sent to the notification settings page instead of being asked for permission.
            case 13:
                this.actionHandler.getClass();
                return "InApp_8.8.1_ActionHandler requestNotificationPermissionAction() : SDK version is < 33, redirecting to Notification Settings page.";
            case 14:
                this.actionHandler.getClass();
                return "InApp_8.8.1_ActionHandler requestNotificationPermissionAction() : ";
            case 15:
                this.actionHandler.getClass();
                return "InApp_8.8.1_ActionHandler setTextAction() : ";
            case 16:
                this.actionHandler.getClass();
                return "InApp_8.8.1_ActionHandler setTextAction() : ";
            case 17:
                this.actionHandler.getClass();
                return "InApp_8.8.1_ActionHandler shareAction() : Will try to share text";
            case 18:
                this.actionHandler.getClass();
                return "InApp_8.8.1_ActionHandler smsAction() : will try to trigger sms intent";
            case 19:
                this.actionHandler.getClass();
                return "InApp_8.8.1_ActionHandler trackAction() : ";
            case 20:
                this.actionHandler.getClass();
                return "InApp_8.8.1_ActionHandler trackEvent() : ";
            case 21:
                this.actionHandler.getClass();
                return "InApp_8.8.1_ActionHandler userInputAction() : ";
            // Example: index 22 lands here, as do 100 and -1.
            default:
                this.actionHandler.getClass();
                return "InApp_8.8.1_ActionHandler userInputAction() : Did not find widget for id";
        }
    }
}
