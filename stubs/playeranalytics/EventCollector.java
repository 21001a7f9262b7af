package playeranalytics;

import mediasource.PushPayload;
import periods.PeriodQueue;
import player.ServiceLogger;

/**
 * Stand-in for media3's DefaultAnalyticsCollector: the player it listens to, its media-period
 * queue tracker, and the DRM session error callback.
 */
public abstract class EventCollector {
    public volatile ServiceLogger player;
    public final PeriodQueue queueTracker = new PeriodQueue();

    public abstract void onSessionError(Integer windowIndex, PushPayload periodId, Exception error);
}
