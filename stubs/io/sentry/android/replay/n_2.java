package io.sentry.android.replay;

/** Stand-in for Sentry replay's PreviousReplayHint (the hint type of a replay recovered from disk). */
public final class n_2 {
}
