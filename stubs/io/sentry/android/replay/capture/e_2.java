package io.sentry.android.replay.capture;

import io.sentry.android.replay.k_2;

/** Stand-in for Sentry replay's capture strategy (shrunk name): i its replay cache, if one is open. */
public class e_2 {
    public k_2 i;
}
