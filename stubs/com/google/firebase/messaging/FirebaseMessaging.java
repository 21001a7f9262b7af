package com.google.firebase.messaging;

/**
 * Stand-in for Firebase Cloud Messaging's FirebaseMessaging, under its shrunk member names:
 * i = setAutoInitEnabled, e = the auto-init state, whose k() = isEnabled; c = getInstance, f = the
 * init executor.
 */
public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();

    public final AutoInit e = new AutoInit();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    /** c = getInstance. */
    public static FirebaseMessaging c() {
        return instance;
    }

    /** f: the executor that runs the token fetch. */
    public final java.util.concurrent.Executor f = java.util.concurrent.Executors.newSingleThreadExecutor();

    /** b: the application context (set by whoever initialises messaging). */
    public volatile android.content.Context b;

    private static final java.util.concurrent.ScheduledExecutorService syncExecutor =
            java.util.concurrent.Executors.newSingleThreadScheduledExecutor();

    /** b(task, delaySeconds): runs a sync task after the delay. */
    public static void b(Runnable task, long delaySeconds) {
        syncExecutor.schedule(task, delaySeconds, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** The device's push token; none without Firebase (set it to simulate one). */
    public volatile String token;

    public void i(boolean enabled) {
        e.enabled = enabled;
    }

    /** The auto-init flag; on until set otherwise. */
    public static final class AutoInit {
        private volatile boolean enabled = true;

        public boolean k() {
            return enabled;
        }
    }
}
