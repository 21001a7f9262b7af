package measurement;

import android.os.Handler;
import android.os.Looper;

import timing.ElapsedTimer;

/** Stand-in for Play services measurement's engagement tracker: its timer and pending upload task. */
public class EventTracker {
    public final Object host;
    public final ElapsedTimer timer;
    public final PendingTask pendingTask;

    public EventTracker(Object host) {
        this.host = host;
        Handler handler = new Handler(Looper.getMainLooper());
        this.timer = new ElapsedTimer(this, new PendingTask(handler, () -> { }));
        this.pendingTask = new PendingTask(handler, () -> { });
    }

    public void checkThread() {
    }
}
