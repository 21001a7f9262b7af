package trigger.campaign;

import sdk.SdkInstance;
import trigger.model.CampaignPath;

/**
 * Expiry rules of campaign paths (kind 0). A path has expired when its campaign has (expiry time
 * passed) or when its primary event matched and the secondary wait period has passed since.
 */
public final class ExpiryChecker {
    public final SdkInstance sdkInstance;
    public final int kind;

    public ExpiryChecker(SdkInstance sdkInstance, int kind) {
        this.sdkInstance = sdkInstance;
        this.kind = kind;
    }

    public boolean isExpired(CampaignPath path) {
        return isCampaignExpired(path) || isSecondaryWaitOver(path);
    }

    public boolean isCampaignExpired(CampaignPath path) {
        return path.expiryTime < System.currentTimeMillis();
    }

    /** The primary event matched and the secondary events had their whole wait period. */
    public boolean isSecondaryWaitOver(CampaignPath path) {
        return path.primaryEventTime != -1L && path.waitPeriod != -1L
                && path.primaryEventTime + path.waitPeriod < System.currentTimeMillis();
    }
}
