package pushlisteners;

import app.event.EventKind;
import app.event.PluginEvent;
import app.plugin.PluginHelper;
import com.moengage.pushbase.listener.TokenAvailableListener;
import identity.AppIdentifier;
import sdk.SdkInstanceManager;
import tokens.PushToken;

/** Sends each new push token to the Flutter side of every app (kind 0: FCM tokens, 1: PushKit tokens). */
public final class PushTokenListener implements TokenAvailableListener {
    public final int kind;

    public PushTokenListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void a(PushToken token) {
        for (String appId : SdkInstanceManager.getAll().keySet()) {
            PluginHelper.sendOrQueue(appId, new PluginEvent(EventKind.PUSH_TOKEN_GENERATED, new AppIdentifier(appId), token));
        }
    }
}
