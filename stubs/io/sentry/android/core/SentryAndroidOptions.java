package io.sentry.android.core;

/** Stand-in for Sentry Android's options (the Android AAR is not served). */
public class SentryAndroidOptions extends io.sentry.SentryOptions {
}
