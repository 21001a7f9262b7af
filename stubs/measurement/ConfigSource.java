package measurement;

/** Stand-in for Crashlytics' CurrentTimeProvider. */
public interface ConfigSource {
    long getCurrentTimeMillis();
}
