package io.sentry.android.core;

/** Stand-in for Sentry Android's system-events breadcrumbs integration: H closed, I the start lock, a registers. */
public class SystemEventsBreadcrumbsIntegration {
    public volatile boolean H;
    public final Object I = new Object();
    public SentryAndroidOptions registered;

    public void a(SentryAndroidOptions options) {
        registered = options;
    }
}
