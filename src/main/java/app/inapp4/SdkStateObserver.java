package app.inapp4;

import android.content.Context;
import app.debuglog.ContextHelper;
import campaign.Campaign;
import campaign.StateChangeType;
import java.util.LinkedHashMap;
import java.util.Map;
import logging.GlobalLogger;
import pushaction.NotificationActionHandler;
import sdk.SdkInstance;
import selfhandled.CampaignAttributes;
import state.StateEvent;
import state.StateListener;

/**
 * The in-app module's listener to one instance's state changes (added to app.core.Notifier at SDK
 * init): each change goes to the in-app state handler as a Campaign of its StateChangeType, with
 * the change's properties as attributes; a logout's "isForcedLogout" is the handler's "isForced".
 */
public final class SdkStateObserver implements StateListener {
    public final SdkInstance sdkInstance;
    public final NotificationActionHandler handler;

    public SdkStateObserver(Context context, SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
        this.handler = new NotificationActionHandler(ContextHelper.toApplicationContext(context), sdkInstance);
    }

    @Override
    public void onStateChanged(StateEvent event) {
        Map<String, Object> attributes = new LinkedHashMap<>(event.properties.getProperties());
        Object isForced = attributes.get("isForcedLogout");
        if (isForced != null) {
            attributes.put("isForced", isForced);
        }
        try {
            handler.handleAction(new Campaign(StateChangeType.of(event.type), new CampaignAttributes(attributes)));
        } catch (org.json.JSONException e) {
            GlobalLogger.log(sdkInstance.logger, 1, e, null, () -> "InApp_8.8.1_SdkStateObserver onStateChanged() : " + event, 4);
        }
    }
}
