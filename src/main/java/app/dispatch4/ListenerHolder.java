package app.dispatch4;

import com.moengage.pushbase.push.PushMessageListener;

import sdk.SdkInstance;

/** The push message listener of an instance; the app may replace the default one. */
public final class ListenerHolder {
    public volatile PushMessageListener listener;

    public ListenerHolder(SdkInstance sdkInstance) {
        this.listener = new PushMessageListener(sdkInstance);
    }
}
