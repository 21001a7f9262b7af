/*
 * Builds a log message on demand about a dismiss or a navigate action for one campaign. The
 * message combines the action with the campaign id, and the int type chooses which of the two
 * texts is returned.
 */
package app.inapp4;

import actions.ActionType;
import clauses.WhereClause;
import kotlin.jvm.functions.Function0;
import models.CampaignData;
import kotlin.jvm.internal.Lambda;

public final class ActionDismissNavigateLog extends Lambda<Object> implements Function0<Object> {

    public final WhereClause actionHandler;

    public final ActionType action;

    public final CampaignData campaignPayload;

    /**
     * Chooses the text: 0 gives the dismiss message, and every other value, negative ones
     * included, gives the navigate message.
     */
    public final int type;

    public ActionDismissNavigateLog(WhereClause actionHandler, ActionType action, CampaignData campaignPayload, int type) {
        // Passes arity 0 to Lambda, which matches invoke taking no arguments.
        super(0);
        this.type = type;
        this.actionHandler = actionHandler;
        this.action = action;
        this.campaignPayload = campaignPayload;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:

                // getClass() throws NullPointerException when actionHandler is null, so a null
                // handler fails before any text is built; the returned class itself is discarded.
                this.actionHandler.getClass();

                return "InApp_8.8.1_ActionHandler dismissAction() : "
                        + this.action
                        + ", Campaign Id: "
                        + this.campaignPayload.campaignId;

            // The action is concatenated through its toString, and a null campaignPayload throws
            // when campaignId is read.
            default:
                this.actionHandler.getClass();
                return "InApp_8.8.1_ActionHandler navigateAction() : "
                        + this.action
                        + ", Campaign Id: "
                        + this.campaignPayload.campaignId;

        }
    }
}
