package app.support;

import sdk.SdkInstance;

/** Names of the per-campaign data the trigger evaluator keeps beside its paths. */
public final class SdkUtils {
    private SdkUtils() {
    }

    /** The name of the data kept for the campaign's scheduled has-not check. */
    public static String buildCampaignTag(SdkInstance sdkInstance, String campaignId) {
        return "trigger_evaluator_" + sdkInstance.instanceMeta.instanceId + "_" + campaignId;
    }
}
