package io.sentry;

/** Stand-in for a Sentry Android internal payload handed to a queue (shrunk name). */
public class J1_2 {
}
