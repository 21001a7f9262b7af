package io.sentry;

/** Stand-in for Sentry's executor service (shrunk name): k closes it within a timeout. */
public class O_2 {
    public long closedWithTimeoutMillis = -1L;

    public void k(long timeoutMillis) {
        closedWithTimeoutMillis = timeoutMillis;
    }
}
