package measurement;

/** Stand-in for Crashlytics' CurrentTimeProvider (no member is called here). */
public interface ConfigSource {
}
