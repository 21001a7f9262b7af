package ratelimits;

/** Stand-in for Crashlytics' session settings: the most events kept and the log level. */
public final class RateLimit {
    public final int maxCustomExceptionEvents;
    public final int maxCompleteSessionsCount;

    public RateLimit(int maxCustomExceptionEvents, int maxCompleteSessionsCount) {
        this.maxCustomExceptionEvents = maxCustomExceptionEvents;
        this.maxCompleteSessionsCount = maxCompleteSessionsCount;
    }
}
