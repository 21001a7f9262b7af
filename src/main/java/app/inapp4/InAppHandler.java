package app.inapp4;

import android.content.Context;

import app.payload.CampaignPayload;
import campaign.model.InAppCampaign;
import inappmodel.LifecycleEvent;
import listeners.CampaignListener;
import logging.GlobalLogger;
import models.CampaignData;
import payload.DisplayType;
import sdk.SdkInstance;

/**
 * The in-app module's entry for one instance, as the core and the show tasks call it: app open
 * (test-session check and meta fetch), lifecycle events, and handing a self-handled campaign to
 * the app's listener.
 */
public final class InAppHandler {
    public final SdkInstance sdkInstance;

    public InAppHandler(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
    }

    /** Restores or ends a stored test session, then fetches the in-app meta. */
    public void onAppOpen(Context context) {
        InAppController controller = SdkRegistry.getController(sdkInstance);
        controller.checkSessionTimeout(context);
        controller.showInAppWithCallback(context, DisplayType.IMMEDIATE, null);
    }

    /** On app open the delivery stats recorded so far are sent. */
    public void onLifecycleEvent(Context context, LifecycleEvent event, Object data) {
        GlobalLogger.log(sdkInstance.logger, 0, null, null, () -> "InApp_8.8.1_InAppHandler onLifecycleEvent() : " + event, 7);
        if (event == LifecycleEvent.APP_OPEN) {
            SdkRegistry.getRepository(context, sdkInstance).uploadStats();
        }
    }

    /**
     * Hands a self-handled campaign and its payload to the listener, or to the app's registered
     * in-app data listener when none is given (after the campaign's display delay, if any).
     */
    public void showCampaign(Context context, InAppCampaign campaign, CampaignData payload, CampaignListener listener) {
        CampaignListener target = listener != null ? listener : SdkRegistry.getCache(sdkInstance).inAppDataListener;
        // A campaign with a display delay (seconds) is handed over when the delay is over.
        if (campaign.campaignMeta.displayControl.delay > 0) {
            SdkRegistry.getController(sdkInstance).scheduleCampaign(context, campaign, payload, target);
            return;
        }
        InAppUtils.processSelfHandledPayload(sdkInstance, payload instanceof CampaignPayload ? (CampaignPayload) payload : null, campaign, target);
    }
}
