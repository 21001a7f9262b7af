package ratelimits;

import session.SessionSettings;

/** Stand-in for Crashlytics' session settings under the name the media helper uses (see SessionSettings). */
public final class RateLimit extends SessionSettings {
    public RateLimit(int maxCustomExceptionEvents, int maxCompleteSessionsCount) {
        super(maxCustomExceptionEvents, maxCompleteSessionsCount);
    }
}
