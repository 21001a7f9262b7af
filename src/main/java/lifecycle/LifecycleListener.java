package lifecycle;

import campaigndata.LifecycleEventData;

/** Told on the main thread when an in-app is shown and when it is dismissed. */
public interface LifecycleListener {
    void onShown(LifecycleEventData data);

    void onDismiss(LifecycleEventData data);
}
