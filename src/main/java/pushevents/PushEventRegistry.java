package pushevents;

import android.os.Bundle;

import pushlisteners.PushEventListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The listeners told of push events of an app (a notification click with its payload). */
public final class PushEventRegistry {
    public static final List listeners = new CopyOnWriteArrayList();

    private PushEventRegistry() {
    }

    public static void notifyPushClicked(String appId, Bundle payload) {
        for (Object listener : listeners) {
            ((PushEventListener) listener).onPushClicked(appId, payload);
        }
    }
}
