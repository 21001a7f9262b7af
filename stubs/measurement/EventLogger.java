package measurement;

/** Stand-in for the analytics connector Remote Config logs personalization events through. */
public interface EventLogger {
}
