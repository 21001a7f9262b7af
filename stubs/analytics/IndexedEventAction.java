package analytics;

/** Stand-in for media3's analytics listener-event lambda picked by an index, with the values it reports. */
public final class IndexedEventAction {
    public final EventTime eventTime;
    public final Object format;
    public final Object reuseInfo;
    public final int index;

    public IndexedEventAction(int index) {
        this(null, null, null, index);
    }

    public IndexedEventAction(EventTime eventTime, Object format, Object reuseInfo, int index) {
        this.eventTime = eventTime;
        this.format = format;
        this.reuseInfo = reuseInfo;
        this.index = index;
    }
}
