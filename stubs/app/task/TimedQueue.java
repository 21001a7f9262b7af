// Stand-in for media3's TimedValueQueue (only built here, never read).
package app.task;

public final class TimedQueue {
}
