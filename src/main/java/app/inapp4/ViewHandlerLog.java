/*
 * Supplies log messages about one campaign as a handler builds it, checks it and attaches it, each
 * message naming the campaign id from the payload. The int type chooses the message. The payload
 * is read when invoke runs, so its fields must be set and the payload non-null by then.
 */
package app.inapp4;

import kotlin.jvm.functions.Function0;
import io.sentry.h1_2;
import text.LogMessageBuilder;
import models.CampaignData;
import kotlin.jvm.internal.Lambda;

public final class ViewHandlerLog extends Lambda<Object> implements Function0<Object> {

    public final h1_2 viewHandler;

    public final CampaignData campaignPayload;

    /**
     * Values 0 to 8 choose specific messages; every other value gives the showInApp message.
     */
    public final int type;

    public ViewHandlerLog(h1_2 viewHandler, CampaignData campaignPayload, int type) {
        super(0);
        this.type = type;
        this.viewHandler = viewHandler;
        this.campaignPayload = campaignPayload;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                // Each branch calls getClass on viewHandler, so a null handler throws
                // NullPointerException before any text is built.
                this.viewHandler.getClass();
                return "InApp_8.8.1_ViewHandler addInAppToViewHierarchy() : Attaching campaign: " + this.campaignPayload.campaignId;
            case 1:
                this.viewHandler.getClass();
                // Cases 1 and 6 both report another visible campaign, from addInAppToViewHierarchy
                // and canShowInApp respectively.
                return "InApp_8.8.1_ViewHandler addInAppToViewHierarchy(): another campaign visible, cannot show campaign " + this.campaignPayload.campaignId;
            case 2:
                StringBuilder builder = new StringBuilder("InApp_8.8.1_ViewHandler addInAppToViewHierarchy() : Cannot show campaign: ");
                this.viewHandler.getClass();
                // The suffix passed to appendWithSuffix begins with a space before the comma, so
                // the id is followed by " , Max nudges display limit has reached."
                return LogMessageBuilder.appendWithSuffix(builder, this.campaignPayload.campaignId, " , Max nudges display limit has reached.");
            case 3:
                this.viewHandler.getClass();
                CampaignData campaign = this.campaignPayload;
                // dismissInterval is printed with no unit: id c1 and interval 5 give "...for c1
                // with interval 5".
                return "InApp_8.8.1_ViewHandler autoDismissInAppIfRequired() : adding auto dismiss for " + campaign.campaignId + " with interval " + campaign.dismissInterval;
            case 4:
                this.viewHandler.getClass();
                // Cases 4 and 5 are both buildAndShowInApp steps: building the campaign, then
                // building its view.
                return "InApp_8.8.1_ViewHandler buildAndShowInApp() : Building campaign, campaignId: " + this.campaignPayload.campaignId;
            case 5:
                this.viewHandler.getClass();
                return "InApp_8.8.1_ViewHandler buildAndShowInApp() : Building View for InApp Campaign with Id: " + this.campaignPayload.campaignId;
            case 6:
                this.viewHandler.getClass();
                return "InApp_8.8.1_ViewHandler canShowInApp(): Another campaign visible,cannot show campaign " + this.campaignPayload.campaignId;
            case 7:
                this.viewHandler.getClass();
                // Cases 7 and 8 bracket the canShowInApp evaluation, with 7 when it starts and 8
                // when it passes.
                return "InApp_8.8.1_ViewHandler canShowInApp(): will evaluate for campaign " + this.campaignPayload.campaignId;
            case 8:
                this.viewHandler.getClass();
                return "InApp_8.8.1_ViewHandler canShowInApp(): success for campaign " + this.campaignPayload.campaignId;
            // Reached by type 9 and by any value outside 0 to 8.
            default:
                this.viewHandler.getClass();
                return "InApp_8.8.1_ViewHandler showInApp() : Will try to show in-app. Campaign id: " + this.campaignPayload.campaignId;
        }
    }
}
