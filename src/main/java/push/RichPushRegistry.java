package push;

import android.os.Bundle;
import sdk.SdkInstance;
import sdk.SdkInstanceManager;

/** Finds the SDK instance a rich-push intent belongs to, by the payload's app id. */
public final class RichPushRegistry {
    public static volatile RichPushRegistry instance;

    public final int variant;

    public RichPushRegistry(int variant) {
        this.variant = variant;
    }

    /** The instance of the payload's "moe_app_id" (a "_DEBUG" suffix ignored), or null. */
    public static SdkInstance handlerFor(Bundle payload) {
        String appId = payload.getString("moe_app_id");
        if (appId == null) {
            return null;
        }
        if (appId.endsWith("_DEBUG")) {
            appId = appId.substring(0, appId.length() - "_DEBUG".length());
        }
        return SdkInstanceManager.getInstance(appId);
    }
}
