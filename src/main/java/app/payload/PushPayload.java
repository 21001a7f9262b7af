package app.payload;

import android.os.Bundle;

/** A received push as the rich-push renderer sees it: the campaign id, the raw extras, the rich-push switch. */
public final class PushPayload {
    public final String campaignId;
    public final Bundle extras;
    public final RichPushConfig richPushConfig;

    public PushPayload(String campaignId, Bundle extras, RichPushConfig richPushConfig) {
        this.campaignId = campaignId;
        this.extras = extras;
        this.richPushConfig = richPushConfig;
    }

    /** Whether rich templates are rendered for this push. */
    public static final class RichPushConfig {
        public final boolean enabled;

        public RichPushConfig(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
