/*
 * Decides how a fetched test-session campaign is displayed. It needs a current activity. A
 * self-handled template goes to the listener through InAppUtils; any other template goes to the
 * instance's view handler from SdkRegistry, after an orientation check. Each exit that shows
 * nothing writes a log entry through ShowNortaVanLogger, with the kind picking the text.
 */
package app.nortavan;

import android.app.Activity;
import android.content.Context;

import java.util.Set;

import app.inapp2.ShowNortaVanLogger;
import app.inapp4.InAppUtils;
import app.inapp4.SdkRegistry;
import app.payload.CampaignPayload;
import campaign.model.InAppCampaign;
import controller.ActivityTracker;
import listeners.CampaignListener;
import logging.GlobalLogger;
import models.CampaignData;
import sdk.SdkInstance;

/** Shows the campaign of a test in-app session once its payload has been fetched. */
public final class ShowNortaVan {
    public final SdkInstance sdkInstance;

    public ShowNortaVan(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
    }

    /**
     * Needs a current activity. A self-handled campaign goes to the listener; any other is shown
     * when the current orientation is supported.
     */
    public void displayNortaVanIfPossible(Context context, InAppCampaign campaign, CampaignData payload, CampaignListener listener) {
        Activity activity = ActivityTracker.getCurrentActivity();
        // Without an activity there is nothing to attach a view to, so this logs kind 3 and stops.
        if (activity == null) {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new ShowNortaVanLogger(this, 3), 7);
            return;
        }
        // This check comes before the orientation check, so a self-handled payload is passed on
        // whatever the screen orientation.
        if ("SELF_HANDLED".equals(payload.templateType)) {
            if (listener == null) {
                GlobalLogger.log(sdkInstance.logger, 0, null, null, new ShowNortaVanLogger(this, 4), 7);
                return;
            }
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new ShowNortaVanLogger(this, 0), 7);
            // The payload is cast to CampaignPayload; a CampaignData of any other type throws
            // ClassCastException here.
            InAppUtils.processSelfHandledPayload(sdkInstance, (CampaignPayload) payload, campaign, listener);
            return;
        }
        // The current activity's orientation must be in the payload's supported set, otherwise
        // only kind 2 is logged.
        if (!InAppUtils.isOrientationSupported(InAppUtils.getOrientation(activity), (Set) payload.supportedOrientations)) {
            GlobalLogger.log(sdkInstance.logger, 0, null, null, new ShowNortaVanLogger(this, 2), 7);
            return;
        }
        SdkRegistry.getController(sdkInstance).viewHandler.show(activity, campaign, payload);
    }
}
