/*
 * Supplies the lazily built log texts for InAppCampaignHolder.showCampaign, chosen by the kind
 * given at construction: 0 announces the shown update with the campaign id, 1 reports that a
 * campaign which is not self-handled was skipped, and any other kind gives the prefix logged with
 * a caught exception.
 */
package app.inapp2;

import app.session.CampaignUpdateType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UpdateCampaignStateLogger extends Lambda implements Function0 {
    public final int kind;
    public final InAppCampaignHolder holder;

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                InAppCampaignHolder campaignHolder = this.holder;
                campaignHolder.getClass();
                // Casts campaignId to String, so this only works with a holder built by the
                // campaign constructor.
                return "InApp_8.8.1_UpdateCampaignState update() : Update State: " + CampaignUpdateType.SHOWN + ", Campaign-id:" + (String) campaignHolder.campaignId;
            case 1:
                this.holder.getClass();
                return "InApp_8.8.1_UpdateCampaignState update() : Expected template type was self-handled. Not a self handled campaign will ignore update.";
            default:
                this.holder.getClass();
                return "InApp_8.8.1_UpdateCampaignState update() : ";
        }
    }

    public UpdateCampaignStateLogger(InAppCampaignHolder inAppCampaignHolder, int kind) {
        super(0);
        this.kind = kind;
        this.holder = inAppCampaignHolder;
    }
}
