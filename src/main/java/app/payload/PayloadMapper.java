package app.payload;

import app.moengage.support.MoEUtils;
import models.CampaignData;
import nudge.CachedNudge;
import sdk.SdkInstance;

/** Turns a campaign payload into the meta kept for a shown in-app. */
public final class PayloadMapper {
    private PayloadMapper() {
    }

    public static CachedNudge toInAppConfigMeta(CampaignData payload, SdkInstance sdkInstance) {
        return MoEUtils.INSTANCE.convertToInAppConfigMeta(payload, sdkInstance);
    }
}
