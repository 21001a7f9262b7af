package io.sentry;

/** Stand-in for a Sentry value handed to the ANR watchdog's ticker under a shrunk name (the ticker does not keep it). */
public final class o1_2 {
}
