package pushlisteners;

import android.os.Bundle;

import app.event.EventKind;
import app.event.PluginEvent;
import app.plugin.PluginHelper;
import identity.AppIdentifier;

import java.util.LinkedHashMap;
import java.util.Map;

/** Turns push events into plugin events for the Flutter side. */
public final class PushEventListener {
    /** A notification of the app was clicked: its payload (string values) goes out as PUSH_CLICKED. */
    public void onPushClicked(String appId, Bundle payload) {
        Map<String, Object> data = new LinkedHashMap<>();
        for (String key : payload.keySet()) {
            data.put(key, payload.get(key));
        }
        PluginHelper.sendOrQueue(appId, new PluginEvent(EventKind.PUSH_CLICKED, new AppIdentifier(appId), data));
    }
}
