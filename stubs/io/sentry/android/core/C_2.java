package io.sentry.android.core;

/** Stand-in for Sentry Android's BuildInfoProvider (shrunk name). */
public class C_2 {
}
