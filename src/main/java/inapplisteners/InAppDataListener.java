package inapplisteners;

import app.event.EventKind;
import app.event.PluginEvent;
import app.plugin.PluginHelper;
import identity.AppIdentifier;
import listeners.CampaignListener;
import selfhandled.SelfHandledData;

/** Sends self-handled in-app data (null when there is none) to the Flutter side of its app. */
public final class InAppDataListener implements CampaignListener {
    public final AppIdentifier appIdentifier;

    public InAppDataListener(AppIdentifier appIdentifier) {
        this.appIdentifier = appIdentifier;
    }

    @Override
    public void onDataAvailable(SelfHandledData data) {
        PluginHelper.sendOrQueue(appIdentifier.appId, new PluginEvent(EventKind.INAPP_SELF_HANDLED_AVAILABLE, appIdentifier, data));
    }
}
