/*
 * Supplies a log message about scheduling a periodic flush, appending the stored time value to a
 * fixed prefix each time invoke is called.
 */
package app.sync.log;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PeriodicFlushLog extends Lambda<Object> implements Function0<Object> {
    public final long time;

    public PeriodicFlushLog(long j) {
        super(0);
        this.time = j;
    }

    @Override
    public final Object invoke() {
        return "Core_ReportsManager schedulePeriodicFlushIfRequired() : Scheduling sync, time: " + this.time;
    }
}
