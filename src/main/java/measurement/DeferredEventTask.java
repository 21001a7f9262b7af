/*
 * Captures the arguments of one MeasurementWorker.logEvent call so that call can be made later by
 * whatever thread runs this Runnable. run passes name, origin, timestampMillis, params and the
 * three flags unchanged, in the constructor's order. It keeps no state between runs, so running it
 * twice logs the event twice.
 */
package measurement;

import android.os.Bundle;

public final class DeferredEventTask implements Runnable {
    public final String name;
    public final String origin;
    public final long timestampMillis;
    public final Bundle params;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final boolean flagThree;
    public final MeasurementWorker owner;

    public DeferredEventTask(MeasurementWorker owner, String name, String origin, long timestampMillis, Bundle params, boolean flagOne, boolean flagTwo, boolean flagThree) {
        this.name = name;
        this.origin = origin;
        this.timestampMillis = timestampMillis;
        this.params = params;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.flagThree = flagThree;
        this.owner = owner;
    }

    @Override
    public final void run() {
        String name = this.name;
        Bundle params = this.params;
        boolean flagOne = this.flagOne;
        boolean flagTwo = this.flagTwo;
        owner.logEvent(name, origin, timestampMillis, params, flagOne, flagTwo, flagThree);
    }
}
