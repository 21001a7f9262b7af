/*
 * Holds one analytics session: the id and start time are fixed once made, while the traffic source
 * and last interaction time can be changed in place as the session goes on.
 */
package session;

import model.TrafficSource;

/** An analytics session: its id, start time (ISO text), traffic source and last interaction (ms). */
public final class UserSession {
    public final String sessionId;
    public final String startTime;
    public TrafficSource trafficSource;
    public long lastInteractionTime;

    public UserSession(String sessionId, String startTime, TrafficSource trafficSource, long lastInteractionTime) {
        this.sessionId = sessionId;
        this.startTime = startTime;
        this.trafficSource = trafficSource;
        this.lastInteractionTime = lastInteractionTime;
    }

    @Override
    public String toString() {
        // Text form for log output that lists every field.
        return "UserSession(sessionId=" + sessionId + ", startTime=" + startTime + ", trafficSource=" + trafficSource
                + ", lastInteractionTime=" + lastInteractionTime + ')';
    }
}
