package io.sentry.android.core;

import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in for Sentry Android's ANR watchdog (shrunk name): K the last time the main thread ticked, L "reported". */
public class a_2 {
    public volatile long K;
    public final AtomicBoolean L = new AtomicBoolean(false);
}
