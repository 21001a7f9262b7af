// Stand-in for the Crashlytics UserMetadata: where its key-value writes are done.
package metadata;

public final class KeyValueMetadata {
    public final Object workers;

    public KeyValueMetadata(Object workers) {
        this.workers = workers;
    }

    /** id the session id, writer the metadata store, pendingValue the user id (marked while unwritten). */
    public volatile Object id;
    public volatile Object writer;
    public final Object pendingValue = new java.util.concurrent.atomic.AtomicMarkableReference<String>(null, false);

    public KeyValueMetadata(Object workers, String sessionId, Object writer) {
        this(workers);
        this.id = sessionId;
        this.writer = writer;
    }
}
