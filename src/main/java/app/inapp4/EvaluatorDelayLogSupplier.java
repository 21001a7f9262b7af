/*
 * Supplies the evaluator's log messages for its display-eligibility checks and for campaigns it
 * skips as already scheduled. caseIndex picks the text. Cases 0 and 1 read the scheduled campaign
 * ids from the cache that SdkRegistry.getCache returns for the evaluator's sdkInstance, and case 3
 * prints campaignId. All reads happen inside invoke, so the logged ids are those present when the
 * message is built.
 */
package app.inapp4;

import app.push.PushHandler;
import java.util.LinkedHashMap;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Lazily builds the evaluator's log messages; caseIndex selects the message. */
public final class EvaluatorDelayLogSupplier extends Lambda implements Function0 {

    public final int caseIndex;
    public final PushHandler evaluator;

    public EvaluatorDelayLogSupplier(PushHandler evaluator, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.evaluator = evaluator;
    }

    /** The campaign the message is about (case 3 prints it). */
    public String campaignId;

    public EvaluatorDelayLogSupplier(PushHandler evaluator, int caseIndex, String campaignId) {
        this(evaluator, caseIndex);
        // Only this constructor sets campaignId. A supplier built with the two-argument form
        // leaves it null, and case 3 then prints the word null.
        this.campaignId = campaignId;
    }

    @Override
    public final Object invoke() {
        // The cast is to the field's own type. The evaluator is dereferenced only in cases 0 and
        // 1, so a null evaluator fails only there.
        PushHandler evaluatorr = (PushHandler)evaluator;
        // Indexes 2 to 10 return fixed text, and every index outside 0 to 10 yields the
        // blocked-on-screen pass message.
        switch (caseIndex) {
            case 0: {
                LinkedHashMap caches = SdkRegistry.instanceCaches;
                StringBuilder s = new StringBuilder("InApp_8.8.1_Evaluator getAllEligibleCampaignsFromList(): Exclude already scheduled delay in-app campaigns with campaignIds=");
                // The key set is appended through its own toString, giving the ids as they stand
                // in the map at this moment.
                Set keys = SdkRegistry.getCache(evaluatorr.sdkInstance).campaignMap.keySet();
                return s.append(keys).toString();
            }
            case 1: {
                LinkedHashMap caches = SdkRegistry.instanceCaches;
                // Same as case 0, but naming getEligibleCampaignFromList.
                StringBuilder s2 = new StringBuilder("InApp_8.8.1_Evaluator getEligibleCampaignFromList(): Exclude already scheduled delay in-app campaigns with campaignIds=");
                Set keys2 = SdkRegistry.getCache(evaluatorr.sdkInstance).campaignMap.keySet();
                return s2.append(keys2).toString();
            }
            case 2: {
                return "InApp_8.8.1_Evaluator isCampaignEligibleForDisplay() : Global minimum delay check passed.";
            }
            case 3: {
                return "InApp_8.8.1_Evaluator isCampaignEligibleForDisplay() : Cannot show campaign: " + campaignId + " reason: campaign expired";
            }
            case 4: {
                return "InApp_8.8.1_Evaluator isCampaignEligibleForDisplay() : Campaign expiry check passed.";
            }
            case 5: {
                return "InApp_8.8.1_Evaluator isCampaignEligibleForDisplay() : Show only in screen check has passed";
            }
            case 6: {
                return "InApp_8.8.1_Evaluator isCampaignEligibleForDisplay(): Context check has passed.";
            }
            case 7: {
                return "InApp_8.8.1_Evaluator isCampaignEligibleForDisplay(): Max count check passed.";
            }
            case 8: {
                return "InApp_8.8.1_Evaluator isCampaignEligibleForDisplay() : Web-view cannot be used, either does not exist or is disabled. Cannot render HTML Campaign";
            }
            case 9: {
                return "InApp_8.8.1_Evaluator isCampaignEligibleForDisplay(): Minimum delay between same campaign check passed.";
            }
            case 10: {
                return "InApp_8.8.1_Evaluator isCampaignEligibleForDisplay() : Max nudges display on screen check passed";
            }
            default: {
                return "InApp_8.8.1_Evaluator isCampaignEligibleForDisplay() : InApp Blocked on screen check passed.";
            }
        }
    }
}
