package timing;

/** Stand-in for the time span (milliseconds) that timing.RequestDispatcher's setters take (library not named by the code). */
public final class TimeSpan {
    public static final TimeSpan ZERO = new TimeSpan(0L);

    public final long millis;

    public TimeSpan(long millis) {
        this.millis = millis;
    }
}
