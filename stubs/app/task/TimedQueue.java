// Stand-in for media3's TimedValueQueue: values kept with their timestamps, oldest first.
package app.task;

import java.util.ArrayDeque;

public final class TimedQueue {
    private final ArrayDeque<long[]> times = new ArrayDeque<>();
    private final ArrayDeque<Object> values = new ArrayDeque<>();

    public synchronized void add(long timestamp, Object value) {
        times.add(new long[]{timestamp});
        values.add(value);
    }

    /** The newest value at or before the timestamp, dropping older ones; null if none. */
    public synchronized Object pollFloor(long timestamp) {
        Object found = null;
        while (!times.isEmpty() && times.peek()[0] <= timestamp) {
            times.poll();
            found = values.poll();
        }
        return found;
    }
}
