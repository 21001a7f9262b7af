package app.reports;

/** Stand-in for Firebase Crashlytics' non-fatal event logger: its disk worker writes to eventStore. */
public final class NonFatalEventLogger {
    public final Object eventStore;

    public NonFatalEventLogger(SessionEventStore eventStore) {
        this.eventStore = eventStore;
    }
}
