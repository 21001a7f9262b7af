package trigger.campaign;

import evaluation.FlagResolver;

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

    /** Whether the path has a secondary node that must not happen (its wait ends in success). */
    public static boolean hasNotExecutedNode(CampaignPath path) {
        java.util.ArrayDeque<FlagResolver> stack = new java.util.ArrayDeque<>((java.util.Set<FlagResolver>) path.nodes);
        while (!stack.isEmpty()) {
            FlagResolver node = stack.pop();
            if (node.eventType == evaluation.EventType.HAS_NOT_EXECUTED) {
                return true;
            }
            stack.addAll(node.nextNodes);
        }
        return false;
    }
}
