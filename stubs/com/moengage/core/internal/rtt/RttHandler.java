package com.moengage.core.internal.rtt;

/** Stand-in for the core module's view of the RTT (real-time trigger) module's handler; only its type is used (a cast). */
public interface RttHandler {
}
