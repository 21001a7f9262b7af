package io.sentry.android.core;

/** Stand-in for Sentry Android's ANR integration: E closed, F the start lock, a starts watching. */
public class AnrIntegration {
    public volatile boolean E;
    public final Object F = new Object();
    public SentryAndroidOptions started;

    public void a(SentryAndroidOptions options) {
        started = options;
    }
}
