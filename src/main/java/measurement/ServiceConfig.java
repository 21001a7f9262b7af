/*
 * Immutable holder for an app id, a timeout in milliseconds and a ClockSource, each set once by
 * the constructor.
 */
package measurement;

import timekeeping.ClockSource;

public final class ServiceConfig {
    public final String appId;
    public final long timeoutMillis;
    public final ClockSource clock;

    public ServiceConfig(ClockSource clock, String appId, long timeoutMillis) {
        this.clock = clock;
        this.appId = appId;
        this.timeoutMillis = timeoutMillis;
    }
}
