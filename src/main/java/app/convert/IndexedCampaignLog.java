/*
 * A zero-argument lambda that builds its log text only when invoke is called; the text names the
 * current orientation value, the campaign's id and the campaign's supported orientations.
 */
package app.convert;

import app.push.PushHandler;
import campaign.model.CampaignMeta;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Log text of the in-app eligibility check for a value of the campaign (kind 4: orientation). */
public final class IndexedCampaignLog extends Lambda implements Function0 {
    public final PushHandler evaluator;
    public final CampaignMeta meta;
    public final int value;
    public final int kind;

    public IndexedCampaignLog(PushHandler evaluator, CampaignMeta meta, int value, int kind) {
        // Arity 0 matches Function0.
        super(0);
        this.evaluator = evaluator;
        this.meta = meta;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Example: value 2 gives "current orientation 2 not supported by campaign " followed by
        // the campaign id.
        return "InApp_8.8.1_Evaluator isCampaignEligibleForDisplay() : current orientation " + value
                + " not supported by campaign " + meta.campaignId + ", supported: " + meta.supportedOrientations;
    }
}
