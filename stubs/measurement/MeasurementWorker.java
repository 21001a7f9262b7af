package measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Play services measurement's front-end worker: logs, stores and dispatches events. */
public class MeasurementWorker {
    public final Object host;
    public boolean collectionDisabled;
    public final List<Object[]> logged = new ArrayList<>();
    public final List<BundleEvent> stored = new ArrayList<>();
    public final List<Object[]> dispatched = new ArrayList<>();

    public MeasurementWorker(Object host) {
        this.host = host;
    }

    public void checkThread() {
    }

    public void checkInitialized() {
    }

    /**
     * Only records its arguments here; the real worker logs and dispatches the event.
     */
    public void logEvent(String name, String origin, long timestampMillis, Bundle params, boolean flagOne, boolean flagTwo, boolean flagThree) {
        logged.add(new Object[]{name, origin, timestampMillis, params, flagOne, flagTwo, flagThree});
    }

    public void storeEvent(BundleEvent event) {
        stored.add(event);
    }

    public static void dispatchEvent(MeasurementWorker worker, BundleEvent event, long timestampMillis, boolean fromService, boolean flag) {
        worker.dispatched.add(new Object[]{event, timestampMillis, fromService, flag});
    }
}
