package timekeeping;

/** Stand-in for Play services' Clock. */
public interface ClockSource {
    long currentTimeMillis();

    long elapsedRealtime();
}
