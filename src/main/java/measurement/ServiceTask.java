/*
 * Handles one deferred BundleEvent on a MeasurementWorker: it first stores the event with
 * storeEvent, then calls MeasurementWorker.dispatchEvent with the event, timestampMillis and flag.
 * The two modes differ only in the fourth dispatchEvent argument, which is true for mode 0 and
 * false for any other mode.
 */
package measurement;

public final class ServiceTask implements Runnable {
    public final int mode;
    public final BundleEvent event;
    public final long timestampMillis;
    public final boolean flag;
    public final MeasurementWorker owner;

    public ServiceTask(MeasurementWorker owner, BundleEvent event, long timestampMillis, boolean flag, int mode) {
        this.mode = mode;
        this.event = event;
        this.timestampMillis = timestampMillis;
        this.flag = flag;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                MeasurementWorker worker = owner;
                BundleEvent bundleEvent = event;
                // In both branches storeEvent returns before dispatchEvent is called.
                worker.storeEvent(bundleEvent);
                MeasurementWorker.dispatchEvent(worker, bundleEvent, timestampMillis, true, flag);
                return;
            }
            default: {
                MeasurementWorker worker = owner;
                BundleEvent bundleEvent = event;
                worker.storeEvent(bundleEvent);
                MeasurementWorker.dispatchEvent(worker, bundleEvent, timestampMillis, false, flag);
            }
        }
    }
}
