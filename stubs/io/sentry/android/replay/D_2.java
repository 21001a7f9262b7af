package io.sentry.android.replay;

/** Stand-in for Sentry replay's window recorder (shrunk name): K its screenshot recorder, while recording. */
public class D_2 {
    public volatile x_2 K;
}
