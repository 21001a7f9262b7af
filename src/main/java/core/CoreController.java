package core;

import android.content.Context;
import app.inapp2.InAppCampaignHolder;
import app.meta.DataTrackingHandler;
import kotlin.Lazy;
import kotlin.LazyKt;
import sdk.SdkInstance;
import session.SessionTracker;

/**
 * The core controller of one instance: its data-tracking handler (events, install and update,
 * app attributes) and its session tracker, made on first use.
 */
public final class CoreController {
    public final SdkInstance sdkInstance;
    public final DataTrackingHandler appHandler;
    public final Lazy<SessionTracker> sessionHandler;
    public final Lazy<tracking.DataTrackingUtils> dataTrackingUtils;

    public CoreController(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
        this.appHandler = new DataTrackingHandler(sdkInstance, 0);
        this.sessionHandler = LazyKt.lazy(() -> new SessionTracker(sdkInstance));
        this.dataTrackingUtils = LazyKt.lazy(() -> new tracking.DataTrackingUtils(sdkInstance));
    }

    public void trackEvent(Context context, String eventName, InAppCampaignHolder properties) {
        appHandler.trackEvent(context, eventName, properties);
    }
}
