/*
 * Forwards in-app shown and dismissed callbacks to the plugin layer through one shared path that
 * routes each event by the app id of its campaign.
 */
package inapplisteners;

import app.event.EventKind;
import app.event.PluginEvent;
import app.plugin.PluginHelper;
import campaigndata.CampaignLifecycleData;
import campaigndata.LifecycleEventData;
import identity.AppIdentifier;
import lifecycle.LifecycleListener;

/** Sends in-app shown and dismissed callbacks to the Flutter side of the app they belong to. */
public final class InAppListener implements LifecycleListener {
    @Override
    public void onShown(LifecycleEventData data) {
        send(EventKind.INAPP_SHOWN, data);
    }

    @Override
    public void onDismiss(LifecycleEventData data) {
        send(EventKind.INAPP_DISMISSED, data);
    }

    /**
     * The campaign data must be a CampaignLifecycleData, or the cast throws; its account meta's
     * app id picks where the event goes and names the AppIdentifier sent with it.
     */
    private static void send(EventKind kind, LifecycleEventData data) {
        CampaignLifecycleData campaign = (CampaignLifecycleData) data.campaignData;
        String appId = campaign.accountMeta.appId;
        PluginHelper.sendOrQueue(appId, new PluginEvent(kind, new AppIdentifier(appId), campaign));
    }
}
