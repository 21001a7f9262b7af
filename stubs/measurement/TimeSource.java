package measurement;

/** Stand-in for Crashlytics' current-time provider (no member is called here). */
public interface TimeSource {
}
