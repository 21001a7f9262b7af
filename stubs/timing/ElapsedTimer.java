package timing;

/** Stand-in for Play services measurement's engagement timer: its task, its tracker, start and last times. */
public class ElapsedTimer {
    public final Object task;
    public final Object tracker;
    public long startTime;
    public long lastTime;

    public ElapsedTimer(Object tracker, Object task) {
        this.tracker = tracker;
        this.task = task;
    }
}
