/*
 * Supplies one of eleven fixed log messages, each saying that an action could not be handled for a
 * campaign and each ending with the campaign id. The int type, fixed at construction, chooses the
 * message when invoke runs. The handler and the payload are read only at that moment, so both must
 * be non-null by then.
 */
package app.inapp4;

import clauses.WhereClause;
import kotlin.jvm.functions.Function0;
import models.CampaignData;
import kotlin.jvm.internal.Lambda;

public final class ActionHandlerLog2 extends Lambda<Object> implements Function0<Object> {

    public final WhereClause actionHandler;

    public final CampaignData campaignPayload;

    /**
     * Values 0 to 9 each choose one message; any other value, negative ones included, falls to the
     * default message about a view that is not a rating view.
     */
    public final int type;

    public ActionHandlerLog2(WhereClause actionHandler, CampaignData campaignPayload, int type) {
        super(0);
        this.type = type;
        this.actionHandler = actionHandler;
        this.campaignPayload = campaignPayload;
    }

    @Override
    public final Object invoke() {
        // Every branch returns directly, so no case falls through into the next one.
        switch (type) {

            case 0:

                // Each branch calls getClass on actionHandler first, so a null handler throws
                // NullPointerException before a message exists.
                this.actionHandler.getClass();

                // The id is appended after a comma and a space, so a campaign id "abc" ends the
                // text with ", abc".
                return "InApp_8.8.1_ActionHandler conditionAction() : Not a valid condition action, " + this.campaignPayload.campaignId;

            case 1:

                this.actionHandler.getClass();

                // Cases 0 to 2 share the conditionAction prefix: an invalid action, a view id that
                // was not found, and a view that is not a rating widget.
                return "InApp_8.8.1_ActionHandler conditionAction() : Did not find view with id, " + this.campaignPayload.campaignId;

            case 2:

                this.actionHandler.getClass();

                return "InApp_8.8.1_ActionHandler conditionAction() : Given view is not a rating widget, " + this.campaignPayload.campaignId;

            case 3:

                this.actionHandler.getClass();

                // Cases 3 to 8 each report that the action was not of the kind one specific
                // handler method expects.
                return "InApp_8.8.1_ActionHandler customAction() : Not a custom Action, " + this.campaignPayload.campaignId;


            case 4:

                this.actionHandler.getClass();

                // A navigation-type mismatch: the same method's normal path is logged separately
                // by ActionDismissNavigateLog.
                return "InApp_8.8.1_ActionHandler navigateAction() : Not a navigation action, " + this.campaignPayload.campaignId;


            case 5:

                this.actionHandler.getClass();

                // Type 5 covers the notification settings navigation check.
                return "InApp_8.8.1_ActionHandler navigateToNotificationSettingsAction() : Not a NavigateToSettingsAction, " + this.campaignPayload.campaignId;


            case 6:

                this.actionHandler.getClass();

                // Type 6 covers the rating change check.
                return "InApp_8.8.1_ActionHandler ratingChangeAction() : Not a RatingChangeAction, " + this.campaignPayload.campaignId;


            case 7:

                this.actionHandler.getClass();

                // Type 7 covers the notification permission request check.
                return "InApp_8.8.1_ActionHandler requestNotificationPermissionAction() : Not a RequestNotificationAction, " + this.campaignPayload.campaignId;


            case 8:

                this.actionHandler.getClass();

                // Type 8 covers the set-text check.
                return "InApp_8.8.1_ActionHandler setTextAction() : Not a SetTextAction, " + this.campaignPayload.campaignId;

            case 9:

                this.actionHandler.getClass();

                // Cases 9 and default share the userInputAction prefix but report different
                // reasons.
                return "InApp_8.8.1_ActionHandler userInputAction() : Not a valid user input action, " + this.campaignPayload.campaignId;

            // Reached by type 10 and by every value outside 0 to 9.
            default:

                this.actionHandler.getClass();

                return "InApp_8.8.1_ActionHandler userInputAction() : given view is not rating, aborting, " + this.campaignPayload.campaignId;

        }
    }
}
