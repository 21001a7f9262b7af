/*
 * Supplies the log message for one outcome of the display-eligibility checks on a campaign, chosen
 * by caseIndex at construction and built from the campaign's meta only when invoke runs. Most
 * cases report a rejection reason together with the campaign id; case 7 reports the position check
 * passing, and case 6 names the occupied position. The rejection cases hand a StringBuilder seeded
 * with the shared text, the campaign id and a reason suffix to LogMessageBuilder.build and return
 * its result.
 */
package app.inapp4;

import app.push.PushHandler;
import campaign.model.CampaignMeta;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import text.LogMessageBuilder;

/** Lazily builds display-eligibility log messages for a campaign; caseIndex selects the message. */
public final class DisplayRejectLogSupplier extends Lambda implements Function0 {

    public final int caseIndex;
    public final PushHandler evaluator;
    public final CampaignMeta nudge;

    public DisplayRejectLogSupplier(PushHandler evaluator, CampaignMeta nudge, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.evaluator = evaluator;
        this.nudge = nudge;
    }

    @Override
    public final Object invoke() {
        // The cast is to the field's own type and changes nothing. The getClass() call in each
        // case throws NullPointerException if the evaluator is null, before any message is
        // produced.
        PushHandler evaluatorr = (PushHandler)evaluator;
        // Indexes 0 to 8 each have their own message, and every other index falls to the
        // blocked-on-screen rejection.
        switch (caseIndex) {
            case 0: {
                StringBuilder st1 = new StringBuilder("InApp_8.8.1_Evaluator isCampaignEligibleForDisplay() : Cannot show campaign: ");
                evaluatorr.getClass();
                // For example, a campaign id c1 in case 0 passes the seeded builder, c1 and the
                // global-delay suffix to build.
                return LogMessageBuilder.build(st1, nudge.campaignId, " reason: global delay failure");
            }
            case 1: {
                StringBuilder st2 = new StringBuilder("InApp_8.8.1_Evaluator isCampaignEligibleForDisplay() : Cannot show campaign: ");
                evaluatorr.getClass();
                return LogMessageBuilder.build(st2, nudge.campaignId, " reason: cannot show in-app on this screen");
            }
            case 2: {
                StringBuilder st3 = new StringBuilder("InApp_8.8.1_Evaluator isCampaignEligibleForDisplay() : Cannot show campaign: ");
                evaluatorr.getClass();
                return LogMessageBuilder.build(st3, nudge.campaignId, " reason: invalid current context");
            }
            case 3: {
                StringBuilder st4 = new StringBuilder("InApp_8.8.1_Evaluator isCampaignEligibleForDisplay() : Cannot show campaign: ");
                evaluatorr.getClass();
                return LogMessageBuilder.build(st4, nudge.campaignId, " reason: already shown max times");
            }
            case 4: {
                StringBuilder st5 = new StringBuilder("InApp_8.8.1_Evaluator isCampaignEligibleForDisplay() : Cannot show campaign: ");
                evaluatorr.getClass();
                return LogMessageBuilder.build(st5, nudge.campaignId, " reason: minimum delay between same campaign");
            }
            case 5: {
                StringBuilder st6 = new StringBuilder("InApp_8.8.1_Evaluator isCampaignEligibleForDisplay() : Cannot show campaign: ");
                evaluatorr.getClass();
                return LogMessageBuilder.build(st6, nudge.campaignId, " reason: Max nudges display limit has reached.");
            }
            // Cases 6 and 7 use plain concatenation because their text carries nudge.position,
            // placed after the id in case 6 and with no id in case 7; a null position prints as
            // null.
            case 6: {
                evaluatorr.getClass();
                return "InApp_8.8.1_Evaluator isCampaignEligibleForDisplay() : Cannot show campaign: " + nudge.campaignId + " reason: Another nudge is already shown in position: " + nudge.position + ".";
            }
            case 7: {
                evaluatorr.getClass();
                return "InApp_8.8.1_Evaluator isCampaignEligibleForDisplay() : Position availability check passed for position: " + nudge.position;
            }
            case 8: {
                StringBuilder st7 = new StringBuilder("InApp_8.8.1_Evaluator isCampaignEligibleForDisplay() : Cannot show campaign: ");
                evaluatorr.getClass();
                return LogMessageBuilder.build(st7, nudge.campaignId, " reason: The App already has Notification permission.");
            }
            default: {
                StringBuilder str8 = new StringBuilder("InApp_8.8.1_Evaluator isCampaignEligibleForDisplay() : Cannot show campaign: ");
                evaluatorr.getClass();
                return LogMessageBuilder.build(str8, nudge.campaignId, " reason: in-app blocked on screen.");
            }
        }
    }

}
