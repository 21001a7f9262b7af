package timing;

/** Stand-in for a third-party request dispatcher's time span (milliseconds). */
public final class TimeSpan {
    public static final TimeSpan ZERO = new TimeSpan(0L);

    public final long millis;

    public TimeSpan(long millis) {
        this.millis = millis;
    }
}
