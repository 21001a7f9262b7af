package app.inapp4;

import android.content.Context;
import app.inapp2.InAppCampaignHolder;
import sdk.SdkInstance;

/** Records a campaign as shown (show count, last show time); kind 0 only for self-handled ones. */
public final class StateUpdateTask implements Runnable {
    public final Context context;
    public final SdkInstance sdkInstance;
    public final String campaignId;
    public final int kind;

    public StateUpdateTask(Context context, SdkInstance sdkInstance, String campaignId, int kind) {
        this.context = context;
        this.sdkInstance = sdkInstance;
        this.campaignId = campaignId;
        this.kind = kind;
    }

    @Override
    public void run() {
        new InAppCampaignHolder(context, sdkInstance, campaignId, kind == 0).showCampaign();
    }
}
