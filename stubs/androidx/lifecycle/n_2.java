package androidx.lifecycle;

/** Stand-in for androidx.lifecycle's Lifecycle.Event (shrunk name). */
public enum n_2 {
    ON_PAUSE,
    ON_STOP
}
