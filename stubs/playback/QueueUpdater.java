package playback;

import playeranalytics.EventCollector;

/** Stand-in for media3's analytics queue updater: the collector whose queue it updates. */
public final class QueueUpdater {
    public final EventCollector collector;

    public QueueUpdater(EventCollector collector) {
        this.collector = collector;
    }
}
