/*
 * Builds log messages about one campaign for the in-app controller on demand, choosing among three
 * texts by kind and reading the campaign id only when invoke runs.
 */
package app.inapp4;

import models.CampaignData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import text.LogMessageBuilder;

public final class InAppLogSupplier extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final InAppController owner;
    /**
     * Read at invoke time, so a null value throws NullPointerException then, not at construction.
     */
    public final CampaignData value;

    public InAppLogSupplier(InAppController inAppController, CampaignData campaignData, int i) {
        super(0);
        this.kind = i;
        this.owner = inAppController;
        this.value = campaignData;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.owner.getClass();
                return "InApp_8.8.1_InAppController onInAppShown() : " + this.value.campaignId;
            case 1:
                // The builder, the id and the suffix are handed to LogMessageBuilder.appendAll,
                // whose result is returned as the message.
                StringBuilder sb = new StringBuilder("InApp_8.8.1_InAppController scheduleInApp(): Add campaignId: ");
                this.owner.getClass();
                return LogMessageBuilder.appendAll(sb, this.value.campaignId, " to scheduled in-app cache");
            // Covers kind 2 and any other value besides 0 and 1.
            default:
                this.owner.getClass();
                return "InApp_8.8.1_InAppController scheduleInApp(): Unable to schedule an in-app campaign for campaignId: " + this.value.campaignId;
        }
    }
}
