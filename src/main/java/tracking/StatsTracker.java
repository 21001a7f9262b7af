package tracking;

import android.content.Context;

import app.inapp2.InAppCampaignHolder;
import app.inapp4.InAppUtils;
import nudge.CachedNudge;
import push.utils.PushUtils;
import sdk.SdkInstance;

/** Tracks what happens to a shown in-app. */
public final class StatsTracker {
    /** The event tracked when an in-app is dismissed. */
    public static final String DISMISS_EVENT = "IN_APP_DISMISSED";

    private StatsTracker() {
    }

    /** Tracks the dismissal of the in-app, with what dismissed it as "source". */
    public static void trackDismiss(Context context, SdkInstance sdkInstance, CachedNudge meta, String source) {
        InAppCampaignHolder properties = new InAppCampaignHolder(1, (byte) 0);
        InAppUtils.addCampaignAttributes(properties, meta.id, meta.campaignName, null);
        properties.putAttribute(source, "source");
        PushUtils.trackEvent(context, sdkInstance, DISMISS_EVENT, properties);
    }
}
