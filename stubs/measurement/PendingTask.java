package measurement;

import android.os.Handler;

/** Stand-in for Play services measurement's delayed task: cancel drops it from its handler. */
public class PendingTask implements Runnable, Clearable {
    public final Handler handler;
    public final Runnable work;

    public PendingTask(Handler handler, Runnable work) {
        this.handler = handler;
        this.work = work;
    }

    @Override
    public void run() {
        work.run();
    }

    public void cancel() {
        handler.removeCallbacks(this);
    }

    @Override
    public void clear() {
        cancel();
    }
}
