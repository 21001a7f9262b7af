package io.sentry;

/** Stand-in for Sentry's session-replay type (shrunk name). */
public enum B1_2 {
    SESSION,
    BUFFER
}
