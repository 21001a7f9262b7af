package va;

import sdk.SdkInstance;

/** A campaign whose images are downloaded before it shows, under its shrunk name: d its SDK instance, and its campaign id. */
public final class c_2 {
    public final SdkInstance d;
    public final String campaignId;

    public c_2(SdkInstance sdkInstance, String campaignId) {
        this.d = sdkInstance;
        this.campaignId = campaignId;
    }
}
